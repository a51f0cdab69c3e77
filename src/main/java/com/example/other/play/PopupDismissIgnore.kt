/*
 * Popup dismiss listener that does nothing when the popup closes.
 */
package com.example.other.play

import android.widget.PopupWindow

// 中文备注：弹窗消失监听空实现
internal object PopupDismissIgnore : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
