/*
 * Shared dismiss listener that takes no action when a popup closes.
 */
package com.example.other.play

import android.widget.PopupWindow

// 中文备注：复用的空弹窗消失监听
internal object PopupDismissNoOpAlt : PopupWindow.OnDismissListener {
    override fun onDismiss() {}
}
