/*
 * Accepts a CommonResponse and ignores it, with no logging or side effects.
 */
package com.example.config

import com.example.config.model.CommonResponse

internal object EmptyResponseConsumer : io.reactivex.functions.Consumer<CommonResponse?> {
    override fun accept(commonResponse: CommonResponse?) {
    }
}
