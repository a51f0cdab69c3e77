package com.example.cache

import android.content.Context
import android.util.AttributeSet

/**
 * The hunt screen's card player: a DoubleUrlVideo without its own loading view (the card shows
 * the girl's status itself).
 */
class NoLoadWithDoubleUrlVideo : DoubleUrlVideo {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        loading?.visibility = GONE
    }
}
