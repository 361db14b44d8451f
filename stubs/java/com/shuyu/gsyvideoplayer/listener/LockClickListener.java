// Stand-in for GSYVideoPlayer (a video renderer, not rebuilt): told when the fullscreen lock button
// locks (lock = true) or unlocks the controls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
