/*
 * Purchase callback for a photo unlock: on result 0 it posts a CHARGE_VIP bus event with an empty
 * payload, then has the activity treat msg as sent.
 */
package com.example.other.chat.detail

import com.example.config.BillingRepository
import com.example.config.model.ChatItem
import com.hwangjr.rxbus.RxBus

class UnlockPhotoBuyCallBack(
    private val activity: ChatDetailActivity,
    private val msg: ChatItem
) : BillingRepository.BuyCallBack {
    override fun buySuccess(i: Int) {
        if (i == 0) {
            RxBus.get().post("CHARGE_VIP", "")
            activity.onMessageSent(msg)
        }
    }

    /**
     * A failed purchase does nothing.
     */
    override fun buyFailed(reason: String) = Unit
}
