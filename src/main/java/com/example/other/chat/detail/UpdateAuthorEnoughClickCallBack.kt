/*
 * Handles the buy popup's enough-coins click for UpdateAuthorWhatsappClickHandler. Only index 0
 * with a loaded girl asks the presenter for that author's WhatsApp, and every other case does
 * nothing.
 */
package com.example.other.chat.detail

import com.example.config.ViewUtils

internal class UpdateAuthorEnoughClickCallBack(private val handler: UpdateAuthorWhatsappClickHandler) : ViewUtils.ClickCallBack {
    override fun enoughClick(index: Int) {
        if (index == 0 && handler.chatActivity.girl != null) {
            handler.chatActivity.presenter.getWhatsapp(
                handler.chatActivity.girl!!.authorId.toString()
            )
        }
    }
}
