/*
 * Prints the stack trace of each throwable it receives to standard error.
 */
package com.example.config

internal object ErrorPrintConsumer : io.reactivex.functions.Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        t!!.printStackTrace()
    }
}
