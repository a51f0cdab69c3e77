package com.example.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player with a cover image that the video views of this package build on. Java, because the
 * base constructor runs init (which finds the views) before a Kotlin subclass would set its field
 * initialisers.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    protected ImageView mCoverImage;
    protected int mDefaultRes;
    protected int mFailedRes;
    /** Set when the user started playback by tapping start; the full variants then keep the controls. */
    protected boolean byStartedClick;
    protected View loading;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover_full;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mThumbImageViewLayout = (ViewGroup) findViewById(R.id.thumb);
        mStartButton = findViewById(R.id.start);
        mTopContainer = (ViewGroup) findViewById(R.id.layout_top);
        mBottomContainer = (ViewGroup) findViewById(R.id.layout_bottom);
        mProgressBar = findViewById(R.id.progress);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        loading = findViewById(R.id.loading);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> {
                byStartedClick = true;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            });
        }
    }

    /** Loads url into the cover, with defaultRes while it loads and failedRes on failure. */
    public void loadCoverImage(String url, int defaultRes, int failedRes) {
        mDefaultRes = defaultRes;
        mFailedRes = failedRes;
        if (mCoverImage != null) {
            com.bumptech.glide.Glide.with(getContext()).load(url).placeholder(defaultRes).error(failedRes)
                    .into(mCoverImage);
        }
    }

    public void showErrorState() {
        onError(0, 0);
    }

    public void startPlayback() {
        prepareVideo();
    }

    public void showStartUi() {
        startPrepare();
    }

    @Override
    public void prepareVideo() {
        super.prepareVideo();
    }

    @Override
    public void startPrepare() {
        super.startPrepare();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        super.setViewShowState(view, visibility);
    }
}
