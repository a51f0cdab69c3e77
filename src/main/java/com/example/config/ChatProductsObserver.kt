/*
 * Stores a freshly received chat product set. It resets the cancel-pay counter, sets a
 * special-product deadline, caches the VIP and coin lists in preferences and in the billing
 * catalog, and then refreshes coin products in CommonConfig. Errors and completion are ignored.
 */
package com.example.config

import com.example.config.config.AppPrefs
import com.example.config.model.ChatProducts
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class ChatProductsObserver internal constructor() : Observer<ChatProducts?> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: ChatProducts) {
        val prefsHelper = PrefsHelper.instance
        // Each new product set clears the count of cancelled payments back to zero.
        prefsHelper.putInt(AppPrefs.userCancelPayKey, 0,
            true)
        val specialProductTimeEndKey = AppPrefs.specialProductTimeKey
        // The deadline is now plus lastUpdateTime read as seconds, so a value of 3600 puts it
        // 3,600,000 ms ahead.
        prefsHelper.putLong(specialProductTimeEndKey,
            System.currentTimeMillis() + CommonConfig.instance.lastUpdateTime * 1000)
        CommonConfig.instance.chatProducts = t
        // A null or empty list leaves the previously stored preference in place.
        if (!t.vip.isNullOrEmpty()) {
            prefsHelper.putList(AppPrefs.productVipKey, t.vip as MutableList<*>?,
                true)
        }
        if (!t.coins.isNullOrEmpty()) {
            prefsHelper.putList(AppPrefs.productCoinKey, t.coins as MutableList<*>?,
                true)
        }
        BillingRepository.SkuCatalog.vipList = ArrayList(t.vip)
        BillingRepository.SkuCatalog.coinList = ArrayList(t.coins)
        CommonConfig.instance.updateCoinProducts(t, false)

    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {

    }

}
