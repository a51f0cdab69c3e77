/*
 * Cache callback that puts the ready url at the front of the play url list of the girl's first
 * resource.
 */
package com.example.match.hunt

import com.example.cache.UrlCache
import com.example.config.model.Girl

internal class SingleUrlCacheCallback(val girl:Girl): UrlCache.UrlCallback {
    override fun onUrlReady(url: String?) {
        val playUrlList: ArrayList<String>? = girl.resourceList!![0].playUrlList
        playUrlList?.add(0,url!!)
    }
}
