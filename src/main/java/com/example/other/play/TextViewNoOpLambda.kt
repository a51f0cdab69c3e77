/*
 * Lambda over a TextView that leaves the view untouched when invoked.
 */
package com.example.other.play

import android.widget.TextView

// 中文备注：TextView空lambda
internal object TextViewNoOpLambda : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        // 中文备注：不处理任何UI
    }
}
