/*
 * Consumer of Unit values that ignores every value it receives.
 */
package com.example.config

internal object NoOpConsumer : io.reactivex.functions.Consumer<Unit?> {
    override fun accept(unit: Unit?) {
    }
}
