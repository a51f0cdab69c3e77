/*
 * Response consumer that discards every CommonResponse, for calls whose result needs no handling.
 */
package com.example.other.play

import com.example.config.model.CommonResponse
import io.reactivex.functions.Consumer

// 中文备注：空结果消费者
internal object EmptyResponseConsumer : Consumer<CommonResponse?> {
    override fun accept(r1: CommonResponse?) {
        // 中文备注：无需处理结果
    }
}
