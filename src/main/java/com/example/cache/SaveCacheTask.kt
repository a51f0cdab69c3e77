/*
 * Saves one AuthorCache row through ImageUrlCache's shared DAO, inserting it or replacing the row
 * with the same key.
 */
package com.example.cache

import com.example.config.model.AuthorCache

class SaveCacheTask(private val cache: AuthorCache?) : Runnable {
    override fun run() {
        val authorDao = ImageUrlCache.getAuthorDao()
        authorDao?.insertOrReplace(cache)
    }
}
