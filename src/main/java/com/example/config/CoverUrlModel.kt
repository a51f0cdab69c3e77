package com.example.config

import com.bumptech.glide.load.model.GlideUrl

/**
 * A Glide model for a signed media address: the cache key is the address path alone, so the same
 * image under a new query (token, expiry) comes from the cache. GlideUrl refuses an empty address,
 * so "" becomes one that fails at once (port 0 on this machine) and the caller's failure listener
 * runs, as for any address that does not load.
 */
class CoverUrlModel(url: String) : GlideUrl(url.ifEmpty { NO_ADDRESS }) {
    override fun getCacheKey(): String = CameraUtils.getUrlPath(toStringUrl()) ?: toStringUrl()

    private companion object {
        const val NO_ADDRESS = "http://127.0.0.1:0/"
    }
}
