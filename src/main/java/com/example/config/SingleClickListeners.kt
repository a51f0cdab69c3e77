package com.example.config

import android.view.View

// The other names callers use for [singleClick]: one rule (the interval between accepted clicks).

fun <T : View> T.setSingleClickListener(time: Long = 1000, clickListener: (T) -> Unit) =
    singleClick(time, clickListener)

fun <T : View> setSingleClickListener(view: T?, block: (T) -> Unit) {
    view?.singleClick(block = block)
}

fun <T : View> T.setSingleClickListenerDefaults(block: (T) -> Unit) = singleClick(block = block)

/** Posts [r] on the main thread after [delayMs]. */
fun postDelayed(r: Runnable, delayMs: Long) = ThreadUtils.postDelayed(r, delayMs)

object ClickUtils {
    fun <T : View> setSingleClickListener(view: T?, block: (T) -> Unit) {
        view?.singleClick(block = block)
    }

    fun <T : View> setSingleClickListenerDefaults(view: T?, block: (T) -> Unit) {
        view?.singleClick(block = block)
    }
}
