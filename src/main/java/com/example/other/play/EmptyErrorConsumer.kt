/*
 * Error consumer that discards any Throwable, so failures pass silently.
 */
package com.example.other.play

import io.reactivex.functions.Consumer

// 中文备注：空错误消费者
internal object EmptyErrorConsumer : Consumer<Throwable?> {
    override fun accept(r1: Throwable?) {
        // 中文备注：无需处理错误
    }
}
