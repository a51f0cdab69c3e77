/*
 * Relays a popup dismissal to the fragment's onPopupDismiss.
 */
package com.example.other.author

import com.example.config.ViewUtils

class UnlockDismissListener(private val fragment: AuthorFragment) : ViewUtils.PopDismissListener {
    public override fun onDismiss() {
        this.fragment.onPopupDismiss()
    }
}
