/*
 * Reacts to purchase results. A success with currentType 0 posts a "CHARGE_VIP" event on RxBus
 * with an empty payload, and other types and failures are ignored.
 */
package com.example.other.chat.detail

import com.example.config.BillingRepository
import com.hwangjr.rxbus.RxBus

internal class VipBuyCallback : BillingRepository.BuyCallBack {
    override fun buySuccess(currentType: Int) {
        if (currentType == 0) {
            RxBus.get().post("CHARGE_VIP", "")
        }
    }

    override fun buyFailed(reason: String) {}
}
