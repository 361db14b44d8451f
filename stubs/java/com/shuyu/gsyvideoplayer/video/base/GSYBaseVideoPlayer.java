// Stand-in for GSYVideoPlayer (a video renderer, not rebuilt): a plain player. It shows the thumb
// view, the title and word buttons (返回, 播放/暂停, 全屏, 锁定) over a SurfaceView, and hands the url
// to android.media.MediaPlayer. Window fullscreen moves this same view into the activity's decor
// view (a placeholder keeps its place) and back; getCurrentPlayer() is therefore always this view.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.IOException;

public class GSYBaseVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    private static final int IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSED = 3, COMPLETE = 4, ERROR = 5;

    private final FrameLayout thumbBox;
    private final TextView titleTextView;
    private final TextView backButton;
    private final TextView startButton;
    private final TextView fullscreenButton;
    private final TextView lockButton;

    private String url;
    private String title;
    private boolean needLockFull;
    private VideoAllCallBack callBack = new GSYSampleCallBack();
    private LockClickListener lockClickListener;

    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private int state = IDLE;
    private boolean prepared;
    private boolean pausedByOwner;
    private int pausedPosition;

    private boolean fullscreen;
    private boolean locked;
    private View placeholder;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalBackVisibility;
    private int normalTitleVisibility;
    private boolean hidStatusBar;
    private ActionBar hiddenActionBar;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbBox = new FrameLayout(context);
        addView(thumbBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = control("返回", Gravity.TOP | Gravity.START);
        backButton.setOnClickListener(v -> clearFullscreenLayout());
        titleTextView = control("", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        startButton = control("播放", Gravity.CENTER);
        startButton.setOnClickListener(v -> clickStart());
        fullscreenButton = control("全屏", Gravity.BOTTOM | Gravity.END);
        fullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), true, true));
        lockButton = control("锁定", Gravity.CENTER_VERTICAL | Gravity.START);
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            updateControls();
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
        updateControls();
    }

    private TextView control(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x99000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(pad, pad, pad, pad);
        addView(view, params);
        return view;
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
    }

    public void setThumbImageView(View view) {
        thumbBox.removeAllViews();
        if (view != null) {
            thumbBox.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        updateControls();
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack == null ? new GSYSampleCallBack() : callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * In this stub this view is returned even while fullscreen, unlike GSYVideoPlayer, where
     * getCurrentPlayer gives the separate fullscreen player whenever one is shown.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    private void clickStart() {
        if (state == PLAYING) {
            mediaPlayer.pause();
            state = PAUSED;
            callBack.onClickStop(url, title, this);
        } else if (state == PAUSED) {
            pausedByOwner = false;
            resume();
            callBack.onClickResume(url, title, this);
        } else if (state != PREPARING && url != null) {
            callBack.onClickStartIcon(url, title, this);
            startPrepare();
        }
        updateControls();
    }

    private void startPrepare() {
        releaseMedia();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (state == PREPARING) {
                mp.start();
                state = PLAYING;
            }
            updateControls();
            callBack.onPrepared(url, title, this);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            state = COMPLETE;
            updateControls();
            callBack.onAutoComplete(url, title, this);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            playError();
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            state = PREPARING;
            callBack.onStartPrepared(url, title, this);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            playError();
        }
    }

    private void playError() {
        releaseMedia();
        state = ERROR;
        updateControls();
        callBack.onPlayError(url, title, this);
    }

    private void resume() {
        if (prepared) {
            mediaPlayer.start();
            state = PLAYING;
        } else {
            state = PREPARING;
        }
    }

    /** Pauses playback (or a pending start) while the owner is paused. */
    public void onVideoPause() {
        if (state == PLAYING || state == PREPARING) {
            if (prepared) {
                pausedPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
            }
            state = PAUSED;
            pausedByOwner = true;
            updateControls();
        }
    }

    /** Resumes what onVideoPause paused; seek goes back to where it was paused first. */
    public void onVideoResume(boolean seek) {
        if (state == PAUSED && pausedByOwner) {
            pausedByOwner = false;
            if (seek && prepared) {
                mediaPlayer.seekTo(pausedPosition);
            }
            resume();
            updateControls();
        }
    }

    public void release() {
        releaseMedia();
        state = IDLE;
        updateControls();
    }

    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        pausedByOwner = false;
    }

    /** Moves the player over the whole window; while fullscreen, it puts the player back instead. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // In this stub, fullscreen moves and returns this same view, and a second call goes back
        // to the layout; GSYVideoPlayer instead builds and returns a new player instance for
        // fullscreen.
        if (fullscreen) {
            clearFullscreenLayout();
            return this;
        }
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = (Activity) context;
        ViewGroup parent = (ViewGroup) getParent();
        normalIndex = parent.indexOfChild(this);
        normalParams = getLayoutParams();
        parent.removeView(this);
        placeholder = new View(context);
        parent.addView(placeholder, normalIndex, normalParams);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        hiddenActionBar = actionBar && activity instanceof AppCompatActivity
                ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (hiddenActionBar != null) {
            hiddenActionBar.hide();
        }
        normalBackVisibility = backButton.getVisibility();
        normalTitleVisibility = titleTextView.getVisibility();
        fullscreen = true;
        updateControls();
        callBack.onEnterFullscreen(url, title, this);
        return this;
    }

    /** Puts a fullscreen player back in its place in the layout. */
    public void clearFullscreenLayout() {
        if (!fullscreen) {
            return;
        }
        Activity activity = (Activity) placeholder.getContext();
        ((ViewGroup) getParent()).removeView(this);
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        parent.removeView(placeholder);
        parent.addView(this, normalIndex, normalParams);
        placeholder = null;
        if (hidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hiddenActionBar != null) {
            hiddenActionBar.show();
            hiddenActionBar = null;
        }
        fullscreen = false;
        locked = false;
        backButton.setVisibility(normalBackVisibility);
        titleTextView.setVisibility(normalTitleVisibility);
        updateControls();
        callBack.onQuitFullscreen(url, title, this);
    }

    /** Follows a rotation: landscape enters window fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullscreen) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullscreen) {
            clearFullscreenLayout();
        }
    }

    private void updateControls() {
        thumbBox.setVisibility(state == PLAYING || state == PAUSED && prepared ? GONE : VISIBLE);
        startButton.setText(state == PLAYING ? "暂停" : state == PREPARING ? "加载中" : "播放");
        int controls = locked ? GONE : VISIBLE;
        startButton.setVisibility(controls);
        fullscreenButton.setVisibility(controls);
        fullscreenButton.setText(fullscreen ? "退出全屏" : "全屏");
        lockButton.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
        lockButton.setText(locked ? "解锁" : "锁定");
        if (fullscreen) {
            backButton.setVisibility(controls);
            titleTextView.setVisibility(controls);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
