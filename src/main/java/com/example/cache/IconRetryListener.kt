/*
 * Retries a failed icon load against a plain list of URL strings. Each failure raises failCount.
 * While the list holds an entry at that index, the entry is passed to a RetryIconLoadTask
 * scheduled with 100L. Otherwise an IconLoadFailedTask runs in the background and Glide is left to
 * handle the failure.
 */
package com.example.cache

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.config.AuthorImageLoadListener
import com.example.config.ThreadUtils
import java.util.ArrayList

class IconRetryListener(
    internal val imageUrlCache: ImageUrlCache,
    internal val fallbackUrl: String?,
    internal val avatars: ArrayList<*>?,
    internal val id: String?,
    internal val view: ImageView,
    internal val requestOptions: RequestOptions,
    internal val transitionOptions: DrawableTransitionOptions,
    authorId: Long,
    defaultUrl: String?,
    callback: AuthorImageLoadListener.AuthorLoadCallback?
) : AuthorImageLoadListener(authorId, defaultUrl ?: "", callback) {

    private var failCount = 0

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        val failUrl = fallbackUrl.toString()

        failCount++

        val avatarList = avatars
        if (avatarList != null && avatarList.isNotEmpty() && avatarList.size > failCount) {
            // Elements must be Strings, as loadAvatarUrls supplies. Any other element type throws
            // ClassCastException here.
            val nextUrl = avatarList[failCount] as String
            ThreadUtils.postDelayed(RetryIconLoadTask(this, nextUrl), 100L)
            return super.onLoadFailed(e, model, target, isFirstResource)
        }

        ThreadUtils.runInBackground(IconLoadFailedTask(this))
        return false
    }
}
