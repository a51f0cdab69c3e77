package com.example.config.base.fragment

import android.view.Gravity
import com.example.config.BillingRepository
import com.example.config.ViewUtils
import com.example.config.base.PayCallback
import com.example.config.base.openPayAlert
import com.example.config.view.BuyCoinVipPopup

/**
 * Fragment base of the pages that sell coins and VIP: opens the buy popup and the pay alert, and
 * hands the popup's outcome back through [onActionSelected] and [onPopupDismiss].
 */
open class BasePayFragment : BaseFragment() {
    /** Why the popup was opened; the subclass reads it back in [onActionSelected]. */
    var buyReason: String = ""

    /** The feature the popup sells ("vip", "coinsPerVideoCall"...); [buyReason] when not set. */
    var payType: String = ""

    var buyPopup: BuyCoinVipPopup? = null
        private set

    /** The user had enough coins (or VIP) and chose to go on. */
    open fun onActionSelected() {}

    open fun onPopupDismiss() {}

    /** The page's root view, kept once inflated so that a page back from the back stack keeps it. */
    var contentView: android.view.View? = null

    /** A value picked in one of the page's popups. */
    open fun onSelectedValue(value: String) {}

    fun getPayPage(): String = getPageName()

    /** The page shows for the first time (BaseFragment.loadData), under both names pages use. */
    override fun loadData() {
        super.loadData()
        onFirstVisible()
        lazyLoad()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        onVisibleChange(visible)
        onPageVisibleChanged(visible)
    }

    open fun onFirstVisible() {}

    protected open fun lazyLoad() {}

    open fun onVisibleChange(resume: Boolean) {}

    open fun onPageVisibleChanged(onThePage: Boolean) {}

    /** Keeps the page's root view once it is inflated. */
    fun initBase() {
        contentView = view
    }

    /**
     * Opens the buy popup on tab [number] (0 VIP, 1 coins), page [diamond] of it; null-safe when
     * the config forbids the popup.
     */
    fun showPayDialog(
        number: Int, diamond: Int, buyBtnStr: String, notEnoughStr: String, notEnoughBtStr: String,
        buyReason: String, authorId: String, girlUrl: String, checkBoxStr: String,
        buyLabelStr: String, vipType: Int, vip: Boolean = false
    ) {
        val activity = activity ?: return
        buyPopup = ViewUtils.createCoinBuyPopup(
            activity, getPageName(), number, diamond, payType.ifEmpty { this.buyReason },
            object : ViewUtils.ClickCallBack {
                override fun enoughClick(number: Int) {
                    // 1 is the close button; 0 and 2 go on with the paid action.
                    if (number != 1) onActionSelected()
                }
            },
            object : ViewUtils.PopDismissListener {
                override fun onDismiss() {
                    onPopupDismiss()
                }
            },
            BillingRepository.BuyCallBack { }, buyBtnStr, notEnoughStr, notEnoughBtStr, buyReason,
            authorId, girlUrl, checkBoxStr, buyLabelStr, vipType, vip
        )
        buyPopup?.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
    }

    /** A popup left open when the page goes would keep every later buy popup from opening. */
    override fun onDestroy() {
        buyPopup?.dismiss()
        super.onDestroy()
    }

    /** The two-choice pay alert; [page] and [from] name where it was opened. */
    fun showPayAlert(page: String, type: Int, cb: PayCallback, from: Int) {
        activity?.let { openPayAlert(it, cb) }
    }
}
