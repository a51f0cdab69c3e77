package com.example.cache

import android.content.Context
import com.danikula.videocache.CacheListener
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

    companion object {
        private val instance by lazy { UrlCache() }

        @JvmStatic
        fun getInstance(): UrlCache = instance
    }
}
