/*
 * Steps an avatar load through the author's avatar list when Glide reports a failure. Each failure
 * raises failCount. While the list still has an entry at that index, a RetryAvatarLoadTask
 * carrying that entry's URL is scheduled through ThreadUtils.postDelayed with 100L. Once the list
 * is used up or absent, an AvatarLoadFailedTask runs in the background instead.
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
import com.example.config.model.Girl
import java.util.ArrayList

class AvatarRetryListener(
    internal val imageUrlCache: ImageUrlCache,
    internal val avatars: ArrayList<Girl.AvatarBean>?,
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
     * Counts failures on this listener and doubles as the index of the next avatar to try, so the
     * first retry uses entry 1.
     */
    private var failCount = 0

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        failCount++

        val avatarList = avatars
        // With three avatars, the first and second failures retry entries 1 and 2. The third gives
        // failCount 3, which is not below the size, so the failure path runs.
        if (avatarList != null && avatarList.isNotEmpty() && avatarList.size > failCount) {
            val nextAvatar = avatarList[failCount]
            val nextUrl = nextAvatar.url
            ThreadUtils.postDelayed(RetryAvatarLoadTask(this, nextUrl), 100L)
            return super.onLoadFailed(e, model, target, isFirstResource)
        }

        ThreadUtils.runInBackground(AvatarLoadFailedTask(this))
        // Returning false leaves the failure to Glide's own handling, such as any error request
        // set on the load.
        return false
    }
}
