/*
 * Prints each received throwable's stack trace; a null argument throws NullPointerException.
 */
package com.example.config

internal object ErrorLogConsumer : io.reactivex.functions.Consumer<Throwable?> {
    override fun accept(x: Throwable?) {
        x!!.printStackTrace()
    }
}
