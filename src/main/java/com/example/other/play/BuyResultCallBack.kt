/*
 * Closes the playback activity when a purchase succeeds; failures are ignored, so the screen stays
 * open.
 */
package com.example.other.play

import com.example.config.BillingRepository

// 中文备注：购买回调
class BuyResultCallBack internal constructor(private val activity: PlayVideoNewActivity) : BillingRepository.BuyCallBack {
    override fun buySuccess(price: Int) {
        activity.finish()
    }

    override fun buyFailed(reason: String) {
        // 中文备注：失败忽略
    }
}
