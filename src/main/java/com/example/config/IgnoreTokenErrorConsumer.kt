/*
 * Swallows errors from the token refresh request without logging them.
 */
package com.example.config

internal object IgnoreTokenErrorConsumer : io.reactivex.functions.Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
    }
}
