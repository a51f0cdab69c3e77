/*
 * Runnable that clears the shared CacheManager instance each time it runs.
 */
package com.example.other.play

import com.example.config.base.CacheManager

// 中文备注：缓存清理任务
internal object CacheClearRunnable : Runnable {
    override fun run() {
        CacheManager.getInstance().clear()
    }
}
