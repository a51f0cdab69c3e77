/*
 * Acts as a LinearLayout function object whose invoke forwards to accept, and accept does nothing.
 */
package com.example.other.chat.detail

import android.widget.LinearLayout

internal object EmptyLinearLayoutAction : Function1<LinearLayout, Unit> {
    override fun invoke(linearLayout: LinearLayout) {
        accept(linearLayout)
    }
    fun accept(it: LinearLayout) {}
}
