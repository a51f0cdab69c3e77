/*
 * Glide listener for author images that reports failed remote loads to analytics and notifies an
 * optional callback on both outcomes. When a local "file:" image fails, it removes a cached author
 * row for that author id, so the cache entry tied to the broken file is dropped. Both handlers
 * return false, so Glide still goes on to update the target as usual.
 */
package com.example.config

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.config.model.AuthorCacheDao
import com.example.config.model.util.GreenDaoManager

/**
 * authorId may be null; only a positive id is reported, and any non-null id drives the cache
 * cleanup.
 */
open class AuthorImageLoadListener(
    val authorId: Long?,
    val url: String,
    private val callback: AuthorLoadCallback?
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val bitmap = resource?.toBitmap()
        bitmap?.byteCount.toString()
        callback?.onSuccess()
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Only remote loads with a positive id are reported; a null id, 0 or any "file:" URL skips
        // the report, and a null exception sends an empty message.
        if (authorId != null && authorId > 0 && !url.startsWith("file:")) {
            StringBuilder().append(authorId.toString()).append(',').append(url).toString()
            NetworkHub.Analytics.instance.reportResourceError(
                "author",
                authorId,
                DeviceIdHolder.getDeviceId(),
                "$url",
                e?.localizedMessage ?: ""
            )
        }

        callback?.onFailure()
        if (url.startsWith("file:") && authorId != null) {
            ThreadUtils.runInBackground(object : Runnable {
                override fun run() {
                    val authorCacheDao = GreenDaoManager.getInstance().getmDaoSession().authorCacheDao
                    val authorCacheList = authorCacheDao
                        ?.queryBuilder()
                        ?.let { deleteQuery ->
                            deleteQuery.where(AuthorCacheDao.Properties.AuthorId.eq(authorId?.toString()))
                            deleteQuery.build()
                        }
                        ?.list()
                    // Only the first matching row is deleted; a null DAO or an empty result
                    // deletes nothing.
                    if (!authorCacheList.isNullOrEmpty()) {
                        StringBuilder().append(authorId?.toString()).append(',').append(url).toString()
                        authorCacheDao.delete(authorCacheList[0])
                    }
                }
            })
        }
        return false
    }

    interface AuthorLoadCallback {
        fun onFailure()
        fun onSuccess()
    }
}
