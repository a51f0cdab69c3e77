/*
 * The two runnables share the main-thread handler with the public calls: prepared finishes a start
 * unless a pause came first, and tick reschedules itself while the state is playing. Pause, error
 * and release cancel the queued tick, and release cancels a queued prepared too; resume posts
 * whichever of the two the state calls for.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/*
 * Stand-in for GSYVideoPlayer's standard player view (not served by any registry). It decodes and
 * shows nothing: started, it goes through preparing to playing (one main-loop turn later, as a
 * prepared stream does), then counts the played time and reports it every second to the progress
 * listener, as the real player does while a stream plays. With no media read, the duration is
 * unknown (0), so the progress percentage stays 0 and no completion is reached. Only one player
 * plays at a time: starting one pauses the one GSYVideoManager held. Subclasses inflate their
 * layout in init (getLayoutId) and set the view fields themselves.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String mUrl = "";
    protected String mOriginUrl = "";
    protected int mCurrentState = -1;
    protected boolean mPauseBeforePrepared = false;
    protected View mThumbImageView;
    protected ViewGroup mThumbImageViewLayout;
    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mProgressBar;
    protected View mBottomProgressBar;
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
    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PREPAREING) {
                return;
            }
            if (mPauseBeforePrepared) {
                mCurrentState = CURRENT_STATE_PAUSE;
                changeUiToPauseShow();
                return;
            }
            startAfterPrepared();
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout the player inflates into itself; 0 for none. */
    public int getLayoutId() {
        // The library's standard player returns its own standard layout here; this stub returns 0,
        // so nothing is inflated unless a subclass overrides it.
        return 0;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    /**
     * cacheWithPlay and title are ignored here; the library caches the stream while playing when
     * asked and shows the title in its title bar.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        mOriginUrl = mUrl;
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
        prepareVideo();
    }

    protected void prepareVideo() {
        startPrepare();
    }

    /** Begins preparing mUrl; nothing happens without one. */
    protected void startPrepare() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        mPauseBeforePrepared = false;
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
        handler.removeCallbacks(prepared);
        handler.post(prepared);
    }

    protected void startAfterPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(mUrl);
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void onError(int what, int extra) {
        mCurrentState = CURRENT_STATE_ERROR;
        handler.removeCallbacks(tick);
        changeUiToError();
        if (videoAllCallBack != null) {
            videoAllCallBack.onPlayError(mUrl);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
            changeUiToPauseShow();
        }
        handler.removeCallbacks(tick);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().setCurrent(this);
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        } else if (mPauseBeforePrepared && mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = false;
            handler.post(prepared);
        }
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        handler.removeCallbacks(tick);
        handler.removeCallbacks(prepared);
        changeUiToNormal();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getCurrentPositionWhenPlaying() {
        return positionMs;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToCompleteClear() {
        changeUiToClear();
    }

    protected void changeUiToPauseClear() {
        changeUiToClear();
    }

    protected void changeUiToPlayingBufferingClear() {
        changeUiToClear();
    }

    protected void changeUiToPlayingClear() {
        changeUiToClear();
    }

    protected void changeUiToPrepareingClear() {
        changeUiToClear();
    }
}
