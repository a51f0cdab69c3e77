package com.example.config.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import com.example.config.BillingRepository
import com.example.config.CommonConfig
import com.example.config.ViewUtils
import com.example.config.view.BuyCoinVipPopup
import com.hwangjr.rxbus.RxBus

/**
 * Activity base of the screens that sell coins and VIP: registers the screen on RxBus for its
 * @Subscribe methods and opens the pay alert, the limited offer and the out-of-coins popup.
 */
open class BasePayActivity : BaseActivity() {
    private var pageName: String = javaClass.simpleName
    private var coinOutPopup: BuyCoinVipPopup? = null

    fun setPageName(name: String) {
        pageName = name
    }

    fun getPayScene(): String = pageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxBus.get().register(this)
    }

    override fun onDestroy() {
        coinOutPopup?.dismiss() // left open, it would keep every later buy popup from opening
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    fun isForeground(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    fun isTopActivity(): Boolean = isForeground()

    fun hideKeyboard() {
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The two-choice pay alert for [scene]; [cancelable] lets back close it. */
    fun showPayDialog(
        scene: String, anchor: View?, type: Int, cb: PayCallback, from: Int, cancelable: Boolean, extra: Any?
    ) {
        openPayAlert(this, cb, cancelable)
    }

    /** Called when the buy popup closes. */
    open fun onPayPopDismiss() {}

    /** The limited offer on the last special SKU, with its countdown. */
    fun showBuyCountDown() {
        val sku = CommonConfig.getInstance().lastSku ?: return
        ViewUtils.createSkuPopup(this, sku, pageName, "-1") { }
            .showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /** Coins ran out: the buy popup on its coin page. */
    fun showCoinOutPop() {
        coinOutPopup = ViewUtils.createCoinBuyPopup(
            this, pageName, 1, 0, "coinsPerChat",
            object : ViewUtils.ClickCallBack {
                override fun enoughClick(number: Int) {}
            },
            object : ViewUtils.PopDismissListener {
                override fun onDismiss() {
                    onPayPopDismiss()
                }
            },
            BillingRepository.BuyCallBack { }, "", "", "", "coin_out", "", "", "", "", 0
        )
        coinOutPopup?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    fun showCoinFinishPop() = showCoinOutPop()
}
