package com.example.other.chat.detail

import com.example.config.base.PayCallback

class WhatsappPayCallBack(private val activity: ChatDetailActivity) : PayCallback {

    /**
     * Confirm passes 0 and cancel passes 1 as the second showCoinPopup argument.
     */
    override fun onConfirm() {
        super.onConfirm()
        activity.showCoinPopup("coinsPerWhatsapp", 0, false)
    }

    override fun onCancel() {
        super.onCancel()
        activity.showCoinPopup("coinsPerWhatsapp", 1, false)
    }
}
