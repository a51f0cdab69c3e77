package com.example.config

import android.view.View

/**
 * Attach a click listener that only fires [block] if [intervalMillis] has elapsed since the
 * last click on this view.
 */
fun <T : View> T.singleClick(intervalMillis: Long = 1000, block: (T) -> Unit) {
    // The interval lives in a view tag, so a later call on the same view overwrites it.
    setClickInterval(this, intervalMillis)
    setOnClickListener { v ->
        @Suppress("UNCHECKED_CAST")
        if (shouldTrigger(view = this)) block(v as T)
    }
}

/**
 * Every click, accepted or not, becomes the new last-click time, so tapping faster than the
 * interval keeps blocking.
 */
private fun <T : View> shouldTrigger(view: T): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastClickTime = getLastClickTime(view)
    val clickInterval = getClickInterval(view)
    return (currentTime - lastClickTime >= clickInterval).also {
        setLastClickTime(view, currentTime)
    }
}

// The view tag keys below are fixed ids, not resource ids.

private fun <T : View> getLastClickTime(view: T): Long =
    if (view.getTag(1123460103) != null) view.getTag(1123460103) as Long else -1001L

private fun <T : View> setLastClickTime(view: T, lastClickTime: Long) =
    view.setTag(1123460103, lastClickTime)

private fun <T : View> getClickInterval(view: T): Long =
    if (view.getTag(1123461123) != null) view.getTag(1123461123) as Long else 1000L

private fun <T : View> setClickInterval(view: T, intervalMillis: Long) =
    view.setTag(1123461123, intervalMillis)
