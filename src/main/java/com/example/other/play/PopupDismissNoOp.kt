/*
 * Dismiss listener with an empty body, for popups that need no cleanup.
 */
package com.example.other.play

import android.widget.PopupWindow

// 中文备注：弹窗消失监听空实现
internal object PopupDismissNoOp : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // 中文备注：无需处理
    }
}
