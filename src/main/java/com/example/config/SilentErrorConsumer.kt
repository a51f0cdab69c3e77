/*
 * Ignores every throwable it receives, leaving the error unlogged and unhandled.
 */
package com.example.config

internal object SilentErrorConsumer : io.reactivex.functions.Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
    }
}
