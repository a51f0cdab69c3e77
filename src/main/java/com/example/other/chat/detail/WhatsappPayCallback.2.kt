package com.example.other.chat.detail

import com.example.config.base.PayCallback

internal class WhatsappPayCallback(private val handler: WhatsappClickHandler) : PayCallback {
    /**
     * The first and second options open the coin popup at index 0 and 1.
     */
    override fun onFirstOptionClick() {
        super.onFirstOptionClick()
        handler.chatActivity.showCoinPopup("coinsPerWhatsapp", 0, false)
    }

    override fun onSecondOptionClick() {
        super.onSecondOptionClick()
        handler.chatActivity.showCoinPopup("coinsPerWhatsapp", 1, false)
    }
}
