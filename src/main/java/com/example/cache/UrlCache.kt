package com.example.cache

import android.content.Context
import com.bumptech.glide.Glide
import com.danikula.videocache.CacheListener
import com.example.config.AppContextHolder
import com.example.config.HashUtil
import com.example.config.ThreadUtils
import java.io.File
import java.net.URL

/**
 * Keeps videos and voice messages on disk before they play: preload downloads a stream once into
 * the app's cache folder and tells the listener the file is complete.
 */
class UrlCache private constructor() {

    fun preload(context: Context?, playUrl: String?, link: String?, extra: Any?, listener: CacheListener) {
        val url = if (playUrl.isNullOrBlank()) link else playUrl
        if (context == null || url.isNullOrBlank()) return
        ThreadUtils.runInBackground {
            try {
                val dir = File(context.cacheDir, "video-cache").apply { mkdirs() }
                val file = File(dir, HashUtil.md5(url) ?: url.hashCode().toString())
                if (!file.exists()) {
                    val part = File(dir, file.name + ".download")
                    URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                    part.renameTo(file)
                }
                listener.onCacheAvailable(file, url, 100)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** preload, with the cached file's address handed to callback on the main thread. */
    fun preloadVideo(context: Context?, playUrl: String?, link: String?, extra: Any?, callback: UrlCallback) {
        preload(context, playUrl, link, extra, CacheListener { file, _, _ ->
            ThreadUtils.runOnMainThread { callback.onUrlReady(file.toURI().toString()) }
        })
    }

    interface UrlCallback {
        fun onUrlReady(url: String?)
    }

    companion object {
        private val holder by lazy { UrlCache() }

        @JvmStatic
        fun getInstance(): UrlCache = holder

        /** Fetches an image into Glide's cache before it shows. */
        @JvmStatic
        fun preloadImage(url: String?) {
            val context = AppContextHolder.getContext()
            if (context == null || url.isNullOrEmpty()) return
            Glide.with(context).load(url).preload()
        }
    }
}
