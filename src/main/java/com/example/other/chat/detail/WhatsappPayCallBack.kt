/*
 * Pay-dialog callback that sends both options to the activity's buy popup for coinsPerWhatsapp,
 * always with false as the last argument.
 */
package com.example.other.chat.detail

import com.example.config.base.PayCallback

class WhatsappPayCallBack(private val activity: ChatDetailActivity) : PayCallback {

    /**
     * Lets a WhatsappClickHandler build it from its chat activity.
     */
    internal constructor(handler: WhatsappClickHandler) : this(handler.chatActivity)

    /**
     * Confirm passes 0 and cancel passes 1 as the second showBuyPop argument.
     */
    fun onConfirm() {
        activity.showBuyPop("coinsPerWhatsapp", 0, false)
    }

    fun onCancel() {
        activity.showBuyPop("coinsPerWhatsapp", 1, false)
    }

    override fun onFirstOptionClick() {
        // The interface's own handling runs before the buy popup is shown.
        super.onFirstOptionClick()
        onConfirm()
    }

    override fun onSecondOptionClick() {
        super.onSecondOptionClick()
        onCancel()
    }
}
