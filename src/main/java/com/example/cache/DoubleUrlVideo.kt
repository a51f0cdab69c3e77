/*
 * Plays a video from an ordered list of candidate URLs and moves to the next one when a network
 * pre-check or playback fails; its cover comes from a second list of image URLs that falls back
 * the same way. prepareVideo puts the URL at playUrlIndex into mUrl, starts the base preparing UI
 * and checks that URL over the network. The check's failure and the player's own errors both reach
 * onError, which uses has199, hasError and httpUrl to ignore the error or call advanceUrlOnError.
 * advanceUrlOnError reports the failed URL and restarts through prepareVideo on the next index, or
 * passes the error to the base class after the last URL.
 */
package com.example.cache

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.config.AppContextHolder
import com.example.config.CoverUrlModel
import com.example.config.DebugToast
import com.example.config.DeviceIdHolder
import com.example.config.ThreadUtils
import com.example.config.NetworkHub
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

open class DoubleUrlVideo : SampleCoverVideo {
    /**
     * Position in playUrlList of the URL being played; prepareVideo reads it, and
     * advanceUrlOnError moves it forward or back to 0.
     */
    var playUrlIndex: Int = 0
    /**
     * Position in coverUrlList of the cover being loaded; onLoadFailed advances it, and
     * loadCoverImage stops once it reaches the list size.
     */
    var coverUrlIndex: Int = 0
    /**
     * Failures are reported to analytics only when this is positive.
     */
    var videoId: Long = 0L
    /**
     * Set when the pre-check of the current URL failed; while it is set, the next generic player
     * error is dropped and clears it. advanceUrlOnError resets it when it moves on to another URL.
     */
    var has199: Boolean = false
    /**
     * Set once an error for the current URL has been handled, so later errors for that URL are
     * ignored; advanceUrlOnError resets it when it switches URLs.
     */
    var hasError: Boolean = false
    /**
     * Assigning a list points mUrl and mOriginUrl at its first entry, or at an empty string for an
     * empty list; playUrlIndex is not reset here.
     */
    var playUrlList: ArrayList<String> = arrayListOf()
        set(value) {
            field = value
            mUrl = value.getOrNull(0) ?: ""
            mOriginUrl = value.getOrNull(0) ?: ""
        }
    var coverUrlList: ArrayList<String> = arrayListOf()
    /**
     * The URL last passed through checkHttpUrl; generic player errors are acted on only while it
     * equals mUrl.
     */
    var httpUrl: String = ""
    /**
     * Index of the last URL whose check succeeded, or -1 from indexOf when that URL is not in the
     * list.
     */
    var successIndex: Int = -1

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Requests mUrl on the io scheduler and handles the result on the main thread. URLs containing
     * "file:" skip the request but still update httpUrl, so generic errors stay handled for them.
     */
    private fun checkHttpUrl() {
        val videoUrl = mUrl
        httpUrl = videoUrl
        if (videoUrl.contains("file:")) return
        NetworkHub.getApi()
            .requestUrl(videoUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: ResponseBody) {
                    DebugToast.logMessage("check:Success${t.contentLength()}")
                    setSuccessUrl(videoUrl)
                }

                override fun onError(e: Throwable) {
                    val s = e.localizedMessage + ",:$httpUrl"
                    e.printStackTrace()
                    DebugToast.logMessage("check:${e.localizedMessage}")

                    // The failure is raised only if mUrl has not moved to another URL while the
                    // request was in flight, so a late failure for an old URL is dropped.
                    if (videoUrl == mUrl) {
                        triggerError(-199, -199)
                    }
                }

            })
    }

    private fun setSuccessUrl(videoUrl: String) {
        successIndex = playUrlList.indexOf(videoUrl)
    }

    /**
     * Example with three URLs: a failure at index 0 reports URL 0 and restarts on index 1. A
     * failure at index 2, the last, is not reported; it resets the index to 0 and hands the error
     * to the base class.
     */
    private fun advanceUrlOnError(what: Int, extra: Int) {
        val size = playUrlList.size
        if (playUrlIndex < size) {
            if (playUrlIndex != size - 1) {
                val url = playUrlList[playUrlIndex]
                reportResourceEvent(url, what)
            }
        }
        if (playUrlIndex < playUrlList.size - 1) {
            playUrlIndex++
            mUrl = playUrlList[playUrlIndex]
            // The flags are cleared so that errors for the new URL are handled from scratch.
            has199 = false
            hasError = false
            // startPlayback runs prepareVideo, which reads mUrl again from playUrlIndex and checks
            // it.
            startPlayback()
            changeUiToPreparingShow()
        } else {
            playUrlIndex = 0
            super.onError(what, extra)
        }
    }

    /**
     * Sends the device id, the URL and the error code as a string; ids of zero or below are
     * skipped.
     */
    private fun reportResourceEvent(url: String, what: Int) {
        if (videoId <= 0) {
            return
        }
        NetworkHub.Analytics.instance.reportResourceError(
            "resource",
            videoId,
            DeviceIdHolder.getDeviceId(),
            "$url",
            "$what"
        )
    }

    /**
     * Calls the base onError directly with 101, which bypasses this class's URL fallback.
     */
    override fun showErrorState() {
        super.onError(101, 101)
    }

    /**
     * givenUrl is ignored; the entry at coverUrlIndex is loaded. Nothing happens once every cover URL
     * has been tried.
     */
    override fun loadCoverImage(givenUrl: String, defaultRes: Int, failedRes: Int) {
        if (coverUrlList.isEmpty()) {
            return
        }
        if (coverUrlIndex >= coverUrlList.size) {
            return
        }

        // Only coverUrlIndex selects the image, so the URL handed in by the delayed retry is not
        // used.
        val url = coverUrlList[coverUrlIndex]
        // These are stored so that the delayed retry reuses the same placeholder and error
        // drawables.
        mDefaultRes = defaultRes
        mFailedRes = failedRes
        // frame() takes microseconds, so a video URL is decoded at the 1 s position.
        Glide.with(AppContextHolder.getContext()!!)
            .setDefaultRequestOptions(
                RequestOptions()
                    .frame(1000000)
                    .centerInside()
                    .error(failedRes)
                    .placeholder(defaultRes)
            )
            .load(CoverUrlModel(url))
            .skipMemoryCache(false)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The bounds check guards the list read; Glide's message is sent as the
                    // detail, or an empty string when there is no exception.
                    if (videoId > 0 && coverUrlIndex < coverUrlList.size) {
                        NetworkHub.Analytics.instance.reportResourceError(
                            "resource",
                            videoId,
                            DeviceIdHolder.getDeviceId(),
                            "${coverUrlList[coverUrlIndex]}",
                            e?.localizedMessage ?: ""
                        )
                    }
                    // This moves past the failed entry. Once the index reaches the size,
                    // loadCoverImage returns at once and no more tries are made.
                    coverUrlIndex++
                    if (coverUrlList.isNotEmpty() && coverUrlIndex < coverUrlList.size) {
                        val url = coverUrlList[coverUrlIndex]
                        // The next try is posted 100 ms later instead of being started inside
                        // Glide's failure callback.
                        ThreadUtils.postDelayed(object : Runnable {
                            override fun run() {
                                loadCoverImage(url, mDefaultRes, mFailedRes)
                            }
                        }, 100)
                    }
                    // Returning false lets Glide put the error drawable on the target as usual.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(mCoverImage!!)
    }

    override fun init(context: Context) {
        super.init(context)
        // The cover view is shared as mCoverImage and mThumbImageView; loadCoverImage dereferences
        // it with !!, so it must be found here.
        mCoverImage = findViewById<ImageView>(R.id.thumbImage)
        mThumbImageView = mCoverImage
        // The thumbnail layout is shown only for states -1, 0 and 7.
        if (mThumbImageViewLayout != null &&
            (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)
        ) {
            mThumbImageViewLayout!!.visibility = VISIBLE
        }
    }

    override fun startPlayback() {
        prepareVideo()
    }

    override fun showStartUi() {
        super.startPrepare()
    }

    /**
     * -192 marks the URL as failed and advances with the same code. -199, the pre-check failure,
     * advances with -194 unless an error was already handled. Any other error is ignored unless
     * httpUrl matches mUrl; it is then dropped once after a -199, dropped again if already
     * handled, and otherwise advances with -193. Example: a player error with httpUrl equal to
     * mUrl and both flags false sets hasError and moves to the next URL.
     */
    override fun onError(what: Int, extra: Int) {
        if (what == -192 && extra == -192) {
            hasError = true
            advanceUrlOnError(what, extra)
        } else if (what == -199 && extra == -199) {
            if (hasError) {
                return
            }
            has199 = true
            advanceUrlOnError(-194, -194)
        } else if (httpUrl != mUrl) {
            // Only errors for the URL that was last checked are handled
            return
        } else {
            if (has199) {
                has199 = false
                return
            } else {
                if (hasError) {
                    return
                } else {
                    hasError = true
                    advanceUrlOnError(-193, -193)
                }
            }
        }
    }

    override fun onVideoPause() {
        super.onVideoPause()
    }

    /**
     * An empty list and an index past the end both go to showErrorState. mUrl must be set before
     * checkHttpUrl, which copies it into httpUrl.
     */
    override fun prepareVideo() {
        val videoUrl = mUrl
        if (playUrlList.isEmpty()) {
            DebugToast.logMessage("no")
            showErrorState()
            return
        }
        if (playUrlList.size > playUrlIndex) {
            mUrl = playUrlList[playUrlIndex]
            DebugToast.logMessage("Nice${playUrlIndex}")
            showStartUi()
            checkHttpUrl()
        } else {
            showErrorState()
        }
    }

    /**
     * Public entry into onError's fallback logic; checkHttpUrl uses it with -199.
     */
    fun triggerError(what: Int, extra: Int) {
        onError(what, extra)
    }

    override fun startPlayLogic() {
        prepareVideo()
    }
}
