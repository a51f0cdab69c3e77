/*
 * Wraps an avatar request so that an AuthorLoadCallback hears every outcome while failures step
 * through the avatar list. A success forwards onSuccess before the parent listener handles it.
 * Every failure reports onFailure first. Then, while the list still has an entry at the raised
 * failure count, it schedules a RetryCallbackTask with 100L. Otherwise it runs a
 * CallbackFailedTask in the background.
 */
package com.example.cache

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.config.AuthorImageLoadListener
import com.example.config.ThreadUtils
import java.util.ArrayList

class CallbackRetryListener(
    internal val imageUrlCache: ImageUrlCache,
    internal val loadCallback: AuthorImageLoadListener.AuthorLoadCallback?,
    internal val avatars: ArrayList<*>?,
    internal val id: String?,
    internal val view: ImageView,
    internal val requestOptions: RequestOptions,
    internal val transitionOptions: DrawableTransitionOptions,
    resolvedUrl: String?,
    authorId: Long,
    defaultUrl: String?,
    callback: AuthorImageLoadListener.AuthorLoadCallback?
) : AuthorImageLoadListener(authorId, defaultUrl ?: "", callback) {

    /**
     * The public getter lets holders of this listener, such as the retry task it is passed to,
     * read how many failures have happened. Only this class raises it.
     */
    var failCount = 0
        private set

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        loadCallback?.onSuccess()
        return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // This runs before the retry decision, so a callback can get onFailure for one attempt and
        // later onSuccess when a retry succeeds.
        loadCallback?.onFailure()

        failCount++

        val avatarList = avatars
        // With two avatars, only the first failure (count 1) schedules a retry. The second failure
        // makes count 2, which is not below the size.
        if (avatarList != null && avatarList.isNotEmpty() && avatarList.size > failCount) {
            ThreadUtils.postDelayed(RetryCallbackTask(this), 100L)
            return super.onLoadFailed(e, model, target, isFirstResource)
        }

        ThreadUtils.runInBackground(CallbackFailedTask(this))
        // Returning false leaves the failure to Glide, which then applies any error request that
        // was attached.
        return false
    }
}
