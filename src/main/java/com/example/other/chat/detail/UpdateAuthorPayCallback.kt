/*
 * Maps the two options of the pay dialog opened by UpdateAuthorWhatsappClickHandler to showBuyPop
 * with the coinsPerWhatsapp key. The first option passes 0 and the second passes 1, each after the
 * PayCallback default runs.
 */
package com.example.other.chat.detail

import com.example.config.base.PayCallback

internal class UpdateAuthorPayCallback(private val handler: UpdateAuthorWhatsappClickHandler) : PayCallback {
    override fun onFirstOptionClick() {
        super.onFirstOptionClick()
        handler.chatActivity.showBuyPop("coinsPerWhatsapp", 0, false)
    }

    override fun onSecondOptionClick() {
        super.onSecondOptionClick()
        handler.chatActivity.showBuyPop("coinsPerWhatsapp", 1, false)
    }
}
