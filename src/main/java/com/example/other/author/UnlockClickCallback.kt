/*
 * Forwards a popup click to the fragment's presenter: index 0 passes the fragment's author id to
 * copyToClipboard, and any other index does nothing.
 */
package com.example.other.author

import com.example.config.ViewUtils

class UnlockClickCallback(private val fragment: AuthorFragment) : ViewUtils.ClickCallBack {
    public override fun enoughClick(index: Int) {
        when (index) {
            0 -> {
                this.fragment.presenter.copyToClipboard(this.fragment.getAuthorId())
            }

            else -> {}
        }
    }
}
