/*
 * Acts as a no-op function object for a LinearLayout: invoke calls accept, and accept has an empty
 * body.
 */
package com.example.other.chat.detail

import android.widget.LinearLayout

internal object EmptyLinearLayoutHandler : Function1<LinearLayout, Unit> {
    override fun invoke(linearLayout: LinearLayout) {
        accept(linearLayout)
    }

    fun accept(it: LinearLayout) {}
}
