// Stand-in for GSYVideoPlayer (a video renderer, not rebuilt): finds a player that window fullscreen
// moved into the activity's decor view.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    /** Puts a fullscreen player back in its place; false when none is fullscreen. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GSYBaseVideoPlayer) {
                ((GSYBaseVideoPlayer) decor.getChildAt(i)).clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }
}
