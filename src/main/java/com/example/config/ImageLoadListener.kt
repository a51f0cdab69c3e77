/*
 * Glide listener for general images that reports a failed load with a positive id to analytics
 * under the "resource" category and then calls the optional failure callback. Success is not
 * passed to the callback, and both handlers return false so Glide handles the target normally.
 */
package com.example.config

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class ImageLoadListener(
    private val id: Long,
    private val url: String,
    private val callback: OnLoadCallback?
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // An id of 0 or below skips the report, and no error message is sent.
        if (id > 0) {
            NetworkHub.Analytics.instance.reportResourceError(
                "resource",
                id,
                DeviceIdHolder.getDeviceId(),
                "$url",
                ""
            )
        }
        callback?.onFailure()
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    interface OnLoadCallback {
        fun onFailure()
    }
}
