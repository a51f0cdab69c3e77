package com.example.config

import com.bumptech.glide.load.model.GlideUrl

/**
 * A Glide model for a signed media address: the cache key is the address path alone, so the same
 * image under a new query (token, expiry) comes from the cache.
 */
class CoverUrlModel(url: String) : GlideUrl(url) {
    override fun getCacheKey(): String = CameraUtils.getUrlPath(toStringUrl()) ?: toStringUrl()
}
