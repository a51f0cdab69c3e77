/*
 * Video progress listener whose onProgress ignores all four reported values.
 */
package com.example.other.play

// 中文备注：监听的空实现
internal object EmptyProgressListener : com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener {
    override fun onProgress(p0: Int, p1: Int, p2: Int, p3: Int) {
    }
}
