/*
 * Handles Glide image load failures for a chat item by retrying through a refreshed URL or by
 * showing an error drawable. When the URL contains one specific host, the API is asked for a new
 * play URL on an IO thread and the answer is handled on the main thread. Otherwise the error
 * drawable is set at once if the view exists. Each failure is also reported as a resource error,
 * sending 0 for a null item id and the text "null" for a null url.
 */
package com.example.other.play

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.config.AppContextHolder
import com.example.config.DeviceIdHolder
import com.example.config.NetworkHub
import com.example.config.model.ChatItem
import com.example.config.model.RefreshResponse
import com.example.other.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Glide 加载失败回退 -> 刷新播放地址 -> 再次加载；记录资源事件。
 */
// 中文备注：Glide加载失败监听
class GlideLoadFailListener internal constructor(
    private val url: String?,
    private val imageView: ImageView?,
    private val item: ChatItem
) : RequestListener<Drawable?> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        if (url != null && url.contains("akamai.kaiyantv.com")) {
            // 中文备注：刷新播放地址
            NetworkHub.getApi()
                .refreshPlayUrl(DeviceIdHolder.getDeviceId(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { result: RefreshResponse? ->
                        // 中文备注：异常回退
                        try {
                            // A non-zero code leaves the view as it is; on code 0, result.data is
                            // loaded as the new image source.
                            if (result!!.code == 0) {
                                val ctx = AppContextHolder.getContext()
                                // The retry load has no listener, so if it fails again it shows
                                // R.drawable.error and does not refresh again.
                                if (ctx != null) {
                                    // 中文备注：淡入展示
                                    Glide.with(ctx)
                                        .load(result.data)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .placeholder(R.drawable.show_blur)
                                        .error(R.drawable.error)
                                        .into(imageView!!)
                                }
                            }
                        } catch (ignored2: Throwable) {
                        }
                    },
                    Consumer { result: Throwable? ->
                        try {
                            // When the refresh call itself fails, the error drawable is shown; a
                            // null view throws here and the catch swallows it.
                            imageView!!.setImageResource(R.drawable.error)
                        } catch (_: Throwable) {
                        }
                    }
                )
        } else {
            // 中文备注：异常回退
            try {
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.error)
                }
            } catch (_: Throwable) {
            }
        }
        // 中文备注：上报资源事件
        NetworkHub.Analytics.instance.reportResourceError(
            "resource",
            item.id ?: 0L,
            DeviceIdHolder.getDeviceId(),
            url + "",
            ""
        )
        // Returning false lets Glide continue its own failure handling, such as applying the
        // request's error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide put the loaded drawable into the target as usual.
        return false
    }
}
