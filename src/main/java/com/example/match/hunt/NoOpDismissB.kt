/*
 * PopupWindow dismiss listener whose callback does nothing when the popup closes.
 */
package com.example.match.hunt

import android.widget.PopupWindow

internal object NoOpDismissB : PopupWindow.OnDismissListener {
    override fun onDismiss() {}
}
