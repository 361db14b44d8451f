// Stand-in for GSYVideoPlayer (a video renderer, not rebuilt): the standard player used in layouts;
// the plain player in GSYBaseVideoPlayer does all of its work.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
