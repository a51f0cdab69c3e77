/*
 * Another empty dismiss listener; closing the popup triggers nothing here.
 */
package com.example.other.play

import android.widget.PopupWindow

// 中文备注：空实现3
internal object PopupDismissNoOpThird : PopupWindow.OnDismissListener {
    override fun onDismiss() {}
}
