/*
 * Receives the token refresh response and reads its message; a null response throws
 * NullPointerException.
 */
package com.example.config

import com.example.config.model.CommonResponse

internal object TokenMessageLogger : io.reactivex.functions.Consumer<CommonResponse?> {
    override fun accept(commonResponse: CommonResponse?) {
        val message = "" + commonResponse!!.msg
    }
}
