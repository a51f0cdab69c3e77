/*
 * Cache callback that puts the ready url at the front of the play url list of the first resource
 * of the list's first girl.
 */
package com.example.match.hunt

import com.example.cache.UrlCache
import com.example.config.model.Girl

internal class ListUrlCacheCallback(val list:List<Girl>):UrlCache.UrlCallback{
    override fun onUrlReady(url: String?) {
        val playUrlList: ArrayList<String>? = list[0].resourceList!![0].playUrlList
        playUrlList?.add(0,url!!)
    }
}
