/*
 * Error consumer that logs a fixed debug message on failure and ignores the Throwable itself.
 */
package com.example.other.play

import com.example.config.DebugToast
import io.reactivex.functions.Consumer

// 中文备注：失败时记录日志
internal object ErrorLogConsumer : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        DebugToast.logMessage("通知girl失败")
    }
}
