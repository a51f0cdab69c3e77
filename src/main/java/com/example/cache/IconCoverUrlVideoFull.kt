/*
 * Full-screen variant of DoubleUrlVideo whose cover comes from ImageUrlCache.loadAvatarUrls
 * instead of a direct Glide load. That call gets the first cover URL, authorId and the whole cover
 * list. The playback URL fallback is inherited unchanged, and the overrides hide the loading view
 * and most controls while keeping the thumbnail layout visible during preparation.
 */
package com.example.cache

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.example.config.CommonConfig

class IconCoverUrlVideoFull : DoubleUrlVideo {
    /**
     * Read at each cover load and passed to loadAvatarUrls, so it must be assigned before
     * loadCoverImage runs to take effect.
     */
    var authorId: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.video_layout_cover_full
    }

    override fun init(context: Context) {
        super.init(context)
        loading?.visibility = GONE
    }

    /**
     * The url parameter is ignored and coverUrlList[0] is passed instead. This override only
     * checks coverUrlIndex and never advances it.
     */
    override fun loadCoverImage(url: String, defaultRes: Int, failedRes: Int) {
        if (coverUrlList.isEmpty()) return
        if (coverUrlIndex >= coverUrlList.size) return
        // The thumbnail layout is shown before the load starts. DiskCacheStrategy.ALL lets Glide
        // keep both the fetched and the resized image on disk.
        setViewShowState(mThumbImageViewLayout, VISIBLE)
        // The target size is 80% of getScreenWidth() by 20% of getScreenHeight(), truncated. For
        // example, 1000 and 500 give 800 by 100.
        ImageUrlCache.getInstance().loadAvatarUrls(coverUrlList[0], authorId, coverUrlList, mCoverImage!!, RequestOptions().override((CommonConfig.getInstance().getScreenWidth() * 0.8).toInt(), (CommonConfig.getInstance().getScreenHeight() * 0.2).toInt()).diskCacheStrategy(DiskCacheStrategy.ALL), DrawableTransitionOptions.withCrossFade())


    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
    }

    /**
     * Unlike DoubleUrlVideoFull, this shows the thumbnail layout while preparing, so the cover
     * stays on screen when advanceUrlOnError switches URLs.
     */
    override fun changeUiToPreparingShow() {
        setViewShowState(mThumbImageViewLayout, VISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, GONE)
        setViewShowState(mTopContainer, GONE)
    }

    override fun changeUiToPlayingBufferingShow() {
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mBottomProgressBar, GONE)
        setViewShowState(mTopContainer, GONE)
    }

    /**
     * This resets byStartedClick and ends with the start button GONE, as DoubleUrlVideoFull does.
     */
    override fun changeUiToNormal() {
        byStartedClick = false
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mProgressBar, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mTopContainer, GONE)
        setViewShowState(mStartButton, GONE)
    }
}
