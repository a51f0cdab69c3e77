/*
 * Receives the buy popup's enough-coins click for WhatsappClickHandler. Only index 0 with a loaded
 * girl calls the presenter's getWhatsapp, passing that girl's authorId as a string.
 */
package com.example.other.chat.detail

import com.example.config.ViewUtils

internal class WhatsappEnoughClickCallBack(private val handler: WhatsappClickHandler) : ViewUtils.ClickCallBack {
    override fun enoughClick(index: Int) {
        if (index == 0 && handler.chatActivity.girl != null) {
            handler.chatActivity.presenter.getWhatsapp(
                handler.chatActivity.girl!!.authorId.toString()
            )
        }
    }
}
