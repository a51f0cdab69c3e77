package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/*
 * Stand-in for GSYVideoPlayer's standard player view (not served by any registry). It decodes and
 * shows nothing: once started it counts the played time and reports it every second to the
 * progress listener, as the real player does while a stream plays. With no media read, the
 * duration is unknown (0), so the progress percentage stays 0 and no completion is reached.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl = "";
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    private int positionMs;
    private GSYVideoProgressListener progressListener;
    private VideoAllCallBack videoAllCallBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                return;
            }
            positionMs += 1000;
            if (progressListener != null) {
                progressListener.onProgress(0, 0, positionMs, 0);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        positionMs = 0;
        return true;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        if (mUrl.isEmpty()) {
            return;
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(mUrl);
        }
        mCurrentState = CURRENT_STATE_PLAYING;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
        handler.removeCallbacks(tick);
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        handler.removeCallbacks(tick);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getCurrentPositionWhenPlaying() {
        return positionMs;
    }
}
