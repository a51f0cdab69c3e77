/*
 * A full-screen purchase popup that shows VIP and coin products on two ViewPager2 pages and turns
 * a page selection or a buy-button tap into a BillingRepository purchase, then reports the
 * purchase and shows a success or failure dialog. initAttributes sets the layout and dimming,
 * initViews binds the views and builds the repository and both fragments, and
 * onPopupWindowViewCreated styles the buy button, wires it and opens the starting tab. While the
 * popup exists it is registered on RxBus, guarded by a shared buy-pop-showing flag in
 * CommonConfig. Each close bumps a cached counter, and at a configured limit the product catalog
 * is reloaded. selectedSku is the state that the buy paths, the failure retry and dismissal share.
 */
package com.example.config.view

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.Purchase
import com.example.coin.ui.add.PopCoinFragmentNew
import com.example.coin.ui.add.PopVipFragmentNew
import com.example.config.AppContextHolder
import com.example.config.BillingRepository
import com.example.config.CacheManager
import com.example.config.ClickUtils
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.EventTracker
import com.example.config.R
import com.example.config.ThreadUtils
import com.example.config.ViewUtils
import com.example.config.api.BaseDataObserver
import com.example.config.config.AppPrefs
import com.example.config.config.UserPrefKeys
import com.example.config.log.umeng.log.LogConst
import com.example.config.log.umeng.log.SensorsLogConst
import com.example.config.log.umeng.log.UmengLogger
import com.example.config.model.ChatProducts
import com.example.config.model.SkuModel
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * initialTab picks the page shown first and which fragment receives pageIndex. bonusCount is
 * reported as the bonus for every successful purchase. buyType decides both the default button
 * text and whether the button buys or only reports a click.
 */
class BuyCoinVipPopup(
    private val mContext: FragmentActivity,
    private val initialTab: Int,
    private val pageIndex: Int,
    private val pageUrl: String,
    private val buyType: String,
    private val btnClickListener: ViewUtils.ClickCallBack,
    private val dismissListener: PopupWindow.OnDismissListener,
    private val buyCallback: BillingRepository.BuyCallBack,
    private val buyBtnStr: String,
    notEnoughStr: String,
    private val notEnoughBtStr: String,
    private val buyReason: String,
    private val author_id: String,
    private val girlUrl: String,
    private val checkBoxStr: String,
    private val buyLabelStr: String,
    private val bonusCount: Int,
    private val showRecommend: Boolean
) : com.zyyoona7.popup.BasePopup<BuyCoinVipPopup>() {

    /**
     * Created in initViews and null before that, so every use goes through a safe call and buy
     * actions made before initViews do nothing.
     */
    private var repository: BillingRepository? = null

    /**
     * Set just before each purchase call so the failure dialog's OK button can retry the same
     * product. Cleared by both onPopupWindowDismiss and onDismiss, and after that a retry does
     * nothing.
     */
    private var selectedSku: SkuModel? = null

    /**
     * Handed to both fragments. Tab 0 buys the whole SkuModel and tab 1 buys by goodsId, matching
     * the VIP and coin pages.
     */
    private var clickCallback: ViewUtils.CoinSelectListener? = null
    /**
     * Holds only the failure dialog, which lets openBuyCountDown close it. The success dialog is
     * local and cannot be reached from here.
     */
    private var dialog: Dialog? = null

    /**
     * Gives the base popup its activity context at construction, before any of its show or create
     * steps run.
     */
    init {
        setContext(mContext)
    }

    /**
     * Builds a non-cancelable dialog from the popu_success layout, sets its title to "Failed" and
     * shows msg. OK retries the last selected product and cancel only closes. Any Throwable raised
     * while building is caught and dropped, so in that case no dialog appears.
     */
    private fun showFailedDialog(msg: String) {
        if (mContext == null) {
            DebugToast.instance.showToast(msg)
            return
        }
        // Posting to the main thread lets callers invoke this from any thread, because the dialog
        // views have to be built and shown on the main thread.
        ThreadUtils.runOnMainThread(Runnable {
            try {
                dialog = Dialog(mContext)
                val window = dialog?.window
                // Insets the dialog content 20dp from each edge, converted to pixels for the
                // current screen density.
                window?.decorView?.setPadding(
                    AutoSizeUtils.dp2px(AppContextHolder.instance.getContext()!!, 20f),
                    AutoSizeUtils.dp2px(AppContextHolder.instance.getContext()!!, 20f),
                    AutoSizeUtils.dp2px(AppContextHolder.instance.getContext()!!, 20f),
                    AutoSizeUtils.dp2px(AppContextHolder.instance.getContext()!!, 20f)
                )
                // A transparent decor view lets the layout's own background show instead of the
                // default dialog frame.
                window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                // The window attributes must be assigned back for the MATCH_PARENT width and
                // WRAP_CONTENT height to take effect.
                val lp = window?.attributes
                lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window?.attributes = lp
                val dialogView = LayoutInflater.from(mContext).inflate(R.layout.popu_success, null)
                dialog?.setContentView(
                    dialogView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // Back presses and outside taps cannot close the dialog. Only its two buttons can.
                dialog?.setCancelable(false)
                //初始化控件
                val buyNumberEt = dialogView.findViewById<TextView>(R.id.buy_number_et)
                buyNumberEt.text = msg
                val view_title = dialogView.findViewById<TextView>(R.id.title)
                view_title.text = "Failed"
                val cancel = dialogView.findViewById<TextView>(R.id.cancel)
                ClickUtils.setSingleClickListener(cancel) {
                    dialog?.dismiss()
                }
                // The OK view is looked up nullably and guarded, so a layout without it just gives
                // a dialog with no retry.
                val ok = dialogView?.findViewById<View>(R.id.ok)
                if (ok != null) {
                    ClickUtils.setSingleClickListener(ok) {
                        dialog?.dismiss()
                        // Purchase logging is turned back on before the retry, as on every other
                        // buy path.
                        repository?.setLogEnabled(true)
                        // "Coins" products are bought by goodsId and every other type by the whole
                        // model. If selectedSku is null, for example after dismissal, neither call
                        // runs.
                        if ("Coins" == selectedSku?.type) {
                            selectedSku?.goodsId?.let {
                                repository?.buyById(it)
                            }
                        } else {
                            selectedSku?.let {
                                repository?.buy(it)
                            }
                        }
                    }
                }
                dialog?.show()
            } catch (throwable: Throwable) {

            }
        })
    }

    /**
     * Uses the same layout and window setup as the failure dialog but keeps the layout's own
     * title. OK buys the same sku again and records it as selected first, so a later failure
     * retries this product.
     */
    private fun showSuccessDialog(sku: SkuModel, msg: String) {
        if (mContext == null) {
            DebugToast.instance.showToast("Congratulations for your purchase success!")
            return
        }
        ThreadUtils.runOnMainThread(Runnable {
            try {
                // A local rather than the dialog field, so openBuyCountDown does not close it.
                // Only its own buttons do.
                var successDialog: Dialog? = Dialog(mContext)
                val window = successDialog?.window
                window?.decorView?.setPadding(
                    AutoSizeUtils.dp2px(AppContextHolder.instance.getContext()!!, 20f),
                    AutoSizeUtils.dp2px(AppContextHolder.instance.getContext()!!, 20f),
                    AutoSizeUtils.dp2px(AppContextHolder.instance.getContext()!!, 20f),
                    AutoSizeUtils.dp2px(AppContextHolder.instance.getContext()!!, 20f)
                )
                window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                val lp = window?.attributes
                lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window?.attributes = lp
                val dialogView = LayoutInflater.from(mContext).inflate(R.layout.popu_success, null)
                successDialog?.setContentView(
                    dialogView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                successDialog?.setCancelable(false)
                //初始化控件
                val buyNumberEt = dialogView.findViewById<TextView>(R.id.buy_number_et)
                buyNumberEt.text = msg

                val cancel = dialogView.findViewById<Button>(R.id.cancel)
                ClickUtils.setSingleClickListener(cancel) {
                    successDialog?.dismiss()
                }
                val ok = dialogView?.findViewById<View>(R.id.ok)
                if (ok != null) {
                    ClickUtils.setSingleClickListener(ok) {
                        successDialog?.dismiss()
                        // Recording the sku before buying means that if this repeat purchase
                        // fails, the failure dialog retries the same product.
                        setSelectedSku(sku)
                        repository?.setLogEnabled(true)
                        if ("Coins" == sku.type) {
                            repository?.buyById(sku.goodsId)
                        } else {
                            repository?.buy(sku)
                        }
                    }
                }
                successDialog?.show()
            } catch (throwable: Throwable) {

            }
        })
    }

    /**
     * The popup fills the screen and ignores outside taps and focus dismissal. The content behind
     * it is dimmed with black at 0.4 alpha.
     */
    override fun initAttributes() {
        setContentView(
            R.layout.buy_coin_vip_pop_new,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setFocusAndOutsideEnable(false)
        setBackgroundDimEnable(true)
        setDimValue(0.4f)
        setDimColor(Color.BLACK)
    }

    override fun onPopupWindowCreated() {
        super.onPopupWindowCreated()
        RxBus.get().register(this)
        CommonConfig.instance.setBuyPopShowing(true)
        Log.e("fuck", "onPopupWindowCreated")
    }

    /**
     * The popup unregisters only while the shared flag is true and then clears the flag. This ties
     * unregistering to the registration made in onPopupWindowCreated.
     */
    override fun onPopupWindowDismiss() {
        super.onPopupWindowDismiss()
        if (CommonConfig.instance.isBuyPopShowing()) {
            RxBus.get().unregister(this)
            CommonConfig.instance.setBuyPopShowing(false)
        }
        selectedSku = null
        Log.e("fuck", "onPopupWindowDismiss")
    }

    /**
     * Views are bound first, then the repository is built and connected. The fragments are created
     * after that because the VIP fragment is given the repository's subscription support.
     */
    override fun initViews(view: View?, popupWindow: BuyCoinVipPopup?) {
        popContent = findViewById<ConstraintLayout>(R.id.pop_content)
        buyButton = findViewById<TextView>(R.id.buy_btn)
        checkBox = findViewById<AppCompatCheckBox>(R.id.checkbox)
        buyLabel = findViewById<TextView>(R.id.buy_label)
        coinNumText = findViewById<TextView>(R.id.coin_num)
        coinIcon = findViewById<ImageView>(R.id.coin_icon)
        becomeVipText = findViewById<TextView>(R.id.become_vip)
        vip_tv = findViewById<TextView>(R.id.vip_tv)
        line_left = findViewById<View>(R.id.line_left)
        coin_tv = findViewById<TextView>(R.id.coin_tv)
        line_right = findViewById<View>(R.id.line_right)

        viewPager = getContentView().findViewById<ViewPager2>(R.id.pop_viewpager)
        // Fixes the content panel height at 640dp, converted to pixels, whatever height the layout
        // declares.
        popContent?.layoutParams?.height =
            AutoSizeUtils.dp2px(AppContextHolder.instance.getContext()!!, 640f)
        // Shared by both fragments. A product tap on a page starts a purchase at once, with no
        // need to press the buy button.
        clickCallback = object : ViewUtils.CoinSelectListener {
            override fun onCoinSelected(tab: Int, sku: SkuModel) {
                repository?.setLogEnabled(true)
                setSelectedSku(sku)
                when (tab) {
                    0 -> repository?.buy(sku)
                    1 -> repository?.buyById(sku.goodsId)
                }
            }
        }

        // The listener handles the purchase result: success reports the purchase and shows the
        // success dialog, and failure forwards the reason and shows the failure dialog.
        repository = mContext?.let {
            BillingRepository(
                object : BillingRepository.PurchaseListener {
                    // Tab 0 is reported as "VIP" and any other tab as "Coins". The bonus is sent
                    // as text, or "-1" when bonusCount is zero or negative. For example, tab 1
                    // with bonusCount 50 reports "50" and "Coins", and tab 0 with bonusCount 0
                    // reports "-1" and "VIP". Reporting runs before the dialog is shown and
                    // buyCallback is told.
                    override fun onPurchaseSuccess(
                        purchase: Purchase,
                        sku: SkuModel,
                        tab: Int
                    ) {
                        EventTracker.logClick(sku, "start_callback")
                        if (tab == 0) {
                            if (bonusCount > 0)
                                CommonConfig.instance
                                    .reportPurchaseWithAuthor(
                                        purchase.originalJson,
                                        purchase.signature,
                                        purchase.orderId,
                                        bonusCount.toString(),
                                        "VIP",
                                        sku,
                                        author_id
                                    )
                            else CommonConfig.instance.reportPurchaseWithAuthor(
                                purchase.originalJson,
                                purchase.signature,
                                purchase.orderId,
                                "-1",
                                "VIP",
                                sku,
                                author_id
                            )
                        } else {
                            if (bonusCount > 0) CommonConfig.instance.reportPurchaseWithAuthor(
                                purchase.originalJson,
                                purchase.signature,
                                purchase.orderId,
                                bonusCount.toString(),
                                "Coins", sku, author_id
                            ) else CommonConfig.instance
                                .reportPurchaseWithAuthor(
                                    purchase.originalJson,
                                    purchase.signature,
                                    purchase.orderId,
                                    "-1",
                                    "Coins",
                                    sku,
                                    author_id
                                )
                        }
                        showSuccessDialog(sku, "Congratulations for your purchase success!")
                        buyCallback?.buySuccess(tab)

                    }

                    // The caller gets the real reason, but the user always sees the same fixed
                    // message, whatever the reason was.
                    override fun buyFailed(reason: String) {
                        buyCallback?.buyFailed(reason)
                        showFailedDialog("You have cancelled the payment or network error occurred, payment is not completed. Please check!")
                    }
                },
                it,
                pageUrl
            )
        }
        // The buy reason and author are set before connecting. Logging stays off until the user
        // starts a purchase, and every buy path turns it on.
        repository?.setBuyReason(buyReason)
        repository?.setAuthorId(author_id)
        repository?.setLogEnabled(false)
        repository?.connect()

        // With initialTab 0 the VIP fragment gets pageIndex and the coin fragment gets 0, and
        // initialTab 1 does the reverse. For example, initialTab 1 with pageIndex 3 gives VIP
        // index 0 and coin index 3. Any other value leaves mFragments empty, so the pager has no
        // pages.
        when (initialTab) {
            0 -> {
                val vipTab = PopVipFragmentNew.newInstance(
                    pageIndex,
                    repository?.isSubscriptionSupported() ?: false
                )
                vipTab.setListener(clickCallback)
                mFragments.add(vipTab)
                val coinTab = PopCoinFragmentNew.newInstance(0, girlUrl, showRecommend)
                coinTab.listener = clickCallback
                mFragments.add(coinTab)
            }
            1 -> {
                val vipTab =
                    PopVipFragmentNew.newInstance(0, repository?.isSubscriptionSupported() ?: false)
                vipTab.setListener(clickCallback)
                mFragments.add(vipTab)
                val coinTab = PopCoinFragmentNew.newInstance(pageIndex, girlUrl, showRecommend)
                coinTab.listener = clickCallback
                mFragments.add(coinTab)
            }
        }

        // The adapter hands back the stored fragment instances instead of creating new ones, which
        // keeps the casts in the buy-button handler valid.
        viewPager?.adapter = object : FragmentStateAdapter(mContext as FragmentActivity) {
            override fun getItemCount(): Int {
                return mFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }

        // Swiping updates the header styling, with page 0 for VIP and page 1 for coins.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        selectVipTab()
                    }
                    1 -> {
                        selectCoinTab()
                    }

                }
            }
        })
        // The label is replaced only when a non-blank text is given and the rate flag is on.
        // Otherwise the layout text stays.
        if (buyLabelStr.isNotBlank() && CommonConfig.instance.isRateShown()) buyLabel?.text =
            buyLabelStr
        // The balance is read once here. After that, updateCoins refreshes it on each UPDATE_TASK
        // event.
        coinNumText?.text = "coins: " + CommonConfig.instance.getCoinBalance()
        // Closing dismisses first and then reports enoughClick(1), so onDismiss and its logging
        // run before the listener is told.
        findViewById<View>(R.id.close)?.apply {
            ClickUtils.setSingleClickListener(this) {
                Log.e("fuck", "111111")
                this@BuyCoinVipPopup.dismiss()
                Log.e("fuck", "22222")

                btnClickListener?.enoughClick(1)
                Log.e("fuck", "333333")

            }
        }
        // Tapping a header both moves the pager and restyles the headers. The page callback then
        // restyles them a second time, which has no further effect.
        vip_tv?.apply {
            ClickUtils.setSingleClickListener(this) {
                selectTab(0)
                selectVipTab()

            }
        }

        coin_tv?.apply {
            ClickUtils.setSingleClickListener(this) {
                selectTab(1)
                selectCoinTab()
            }
        }

        // This link is visible only on the coin tab and jumps to the VIP page.
        becomeVipText?.apply {
            ClickUtils.setSingleClickListener(this) {
                selectTab(0)
                selectVipTab()
            }

        }
        // The integer focusable property exists only from API 26, so older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            buyButton?.focusable = View.FOCUSABLE
        }
    }

    /**
     * enable is read once to pick the starting button style. The click handler reads the flag
     * again when tapped, so the two can differ if the feature flag changes meanwhile. Styling is
     * skipped entirely when isFbAdReady is true.
     */
    override fun onPopupWindowViewCreated(contentView: View?) {
        super.onPopupWindowViewCreated(contentView)
        var enable = CommonConfig.instance.isFeatureEnabled(buyType)
        if (!CommonConfig.instance.isFbAdReady()) {
            if (enable) {
                buyButton?.setTextColor(Color.parseColor("#ffffff"))
                buyButton?.background =
                    AppContextHolder.instance.getContext()!!.resources.getDrawable(R.drawable.gradient_orange)
            } else {
                buyButton?.background =
                    AppContextHolder.instance.getContext()!!.resources.getDrawable(R.drawable.gold_transparent_with_border)
            }
        }
        buyButton?.apply {
            ClickUtils.setSingleClickListener(this) {
                // When the feature is enabled for buyType, the button makes no purchase. It
                // reports 2 if the checkbox is checked or 0 if not, then closes the popup.
                if (CommonConfig.instance.isFeatureEnabled(buyType)) {
                    // The report is skipped only when no checkbox was found. A hidden (GONE)
                    // checkbox still reports its checked state.
                    if (checkBox != null) {
                        btnClickListener?.enoughClick(if (checkBox!!.isChecked) 2 else 0)
                    }
                    this@BuyCoinVipPopup.dismiss()
                } else {
                    // The RxBus post runs before the purchase, even when the current page has no
                    // product selected.
                    RxBus.get().post("BUY_POP_BUY_BTN_CLICK", "s")
                    when (viewPager?.currentItem) {
                        0 -> {
                            // The cast depends on mFragments holding the VIP fragment at index 0
                            // and the coin fragment at index 1, as initViews builds them. A null
                            // selection makes the tap do nothing.
                            val sku = (mFragments.get(0) as PopVipFragmentNew).getSelectedVip()
                            if (sku != null) {
                                repository?.setLogEnabled(true)
                                setSelectedSku(sku)
                                repository?.buy(sku)
                            }
                        }
                        1 -> {
                            val sku =
                                (mFragments.get(1) as PopCoinFragmentNew).getSelectedCoin()
                            if (sku != null) {
                                repository?.setLogEnabled(true)
                                setSelectedSku(sku)
                                repository?.buyById(sku.goodsId)
                            }
                        }
                    }
                }
            }
        }
        // Button text priority: notEnoughBtStr when the feature is disabled and the text is
        // non-blank, otherwise buyBtnStr when non-blank, otherwise a default for buyType. For
        // example, enable true, blank buyBtnStr and buyType "vip" gives "Unlock your vip". An
        // unlisted buyType keeps the layout text.
        if (!enable && notEnoughBtStr.isNotBlank()) {
            buyButton?.setText(notEnoughBtStr)
        } else {
            if (buyBtnStr.isNotBlank()) {
                buyButton?.setText(buyBtnStr)
            } else {
                when (buyType) {
                    "vip" -> {
                        buyButton?.setText("Unlock your vip")
                    }
                    "coinsPerUnLock" -> {
                        buyButton?.setText("Unlock")
                    }
                    "coinsPerChat" -> {
                        buyButton?.setText("Buy Coins Now")
                    }
                    "coinsPerHistory" -> {
                        buyButton?.setText("Unlock History")
                    }
                    "coinsPerVideoCall" -> {
                        buyButton?.setText("Call Now")
                    }
                }
            }
        }
        // The checkbox is shown only when it has a label.
        if (checkBoxStr.isNotBlank()) {
            checkBox?.apply {
                visibility = View.VISIBLE
                text = checkBoxStr
            }
        } else checkBox?.visibility = View.GONE
        // This runs after the views and pager exist, so it both styles the headers and opens the
        // starting page. An initialTab other than 0 or 1 does neither.
        selectTab(initialTab)
    }

    /**
     * Index 0 is always the VIP fragment and index 1 the coin fragment. The casts in the buy
     * button handler depend on this order.
     */
    private var mFragments: ArrayList<Fragment> = ArrayList()

    private var viewPager: ViewPager2? = null
    private var vip_tv: TextView? = null
    private var line_left: View? = null
    private var coin_tv: TextView? = null
    private var buyButton: TextView? = null
    private var checkBox: AppCompatCheckBox? = null
    private var buyLabel: TextView? = null
    private var line_right: View? = null
    private var coinNumText: TextView?=null
    private var coinIcon: ImageView?=null
    private var becomeVipText: TextView?=null

    private var popContent:ConstraintLayout?=null

    /**
     * Accessors that expose the popup's internal state, repository, pager and callbacks to outside
     * code.
     */
    fun getCheckBox() = checkBox
    fun getSelectedSku() = selectedSku
    fun setSelectedSku(model: SkuModel?) {
        selectedSku = model
    }
    fun getRepository() = repository
    fun getBonusCount() = bonusCount
    fun getFragments() = mFragments
    fun getPager() = viewPager
    fun getBuyType() = buyType
    fun getAuthorId() = author_id
    fun getClickCallback() = btnClickListener
    fun getActivity() = mContext
    fun getBuyCallback() = buyCallback
    /**
     * Styles the headers and then moves the pager. Indices other than 0 and 1 are ignored.
     */
    private fun selectTab(index: Int) {

        when (index) {
            0 -> {
                selectVipTab()
                viewPager?.currentItem = 0
            }
            1 -> {
                selectCoinTab()
                viewPager?.currentItem = 1
            }
        }
    }

    /**
     * Runs on the main thread for each UPDATE_TASK post. The payload is ignored. It refreshes the
     * balance and the button background as onPopupWindowViewCreated does, but it does not change
     * the button text.
     */
    @Subscribe(tags = [Tag("UPDATE_TASK")], thread = EventThread.MAIN_THREAD)
    fun updateCoins(ignore: String) {
        coinNumText?.text = "coins: " + CommonConfig.instance.getCoinBalance()
        when (CommonConfig.instance.isFeatureEnabled(buyType)) {
            true -> {
                if (!CommonConfig.instance.isFbAdReady()) {
                    buyButton?.apply {
                        setTextColor(Color.parseColor("#ffffff"))
                    }
                    buyButton?.background =
                        AppContextHolder.instance.getContext()!!.resources.getDrawable(R.drawable.gradient_orange)
                }
            }
            else -> {
                if (!CommonConfig.instance.isFbAdReady()) {
                    buyButton?.background =
                        AppContextHolder.instance.getContext()!!.resources.getDrawable(R.drawable.gold_transparent_with_border)
                }
            }
        }
        // This check comes last, so for "unlockAuthor" with free unlock on, the button turns
        // orange even when the feature is disabled.
        if (buyType == "unlockAuthor" && CommonConfig.instance.isFreeUnlock()) {
            buyButton?.apply {
               setTextColor(Color.parseColor("#ffffff"))
            }
            buyButton?.background =
                AppContextHolder.instance.getContext()!!.resources.getDrawable(R.drawable.gradient_orange)
        }
    }

    /**
     * A SPECIAL_UPDATE post closes the popup and the failure dialog but not the success dialog.
     */
    @Subscribe(tags = [Tag("SPECIAL_UPDATE")], thread = EventThread.MAIN_THREAD)
    fun openBuyCountDown(action: String) {
        dismiss()
        dialog?.dismiss()
    }


    /**
     * The counter is read and incremented before the threshold check. For example, a stored count
     * of 2 with a maximum of 3 gives 3, which triggers the reload. The counter is reset only when
     * the fetch delivers data, so an error leaves the stored count at 2 and the next close tries
     * again.
     */
    override fun onDismiss() {
        super.onDismiss()
        selectedSku = null
        dismissListener?.onDismiss()
        val reportedTimeCount =
            CacheManager.instance.getInt(UserPrefKeys.instance.getBuyPopCloseCountKey(), 0) + 1
        // after enough dismissals the product lists are reloaded and the counter is reset
        if (reportedTimeCount >= CommonConfig.instance.getMaxSeconds()) {
            BaseDataObserver.instance.getChatProducts(object : Observer<ChatProducts> {
                override fun onComplete() {
                }

                override fun onNext(t: ChatProducts) {
                    // The special-product time is now plus getLastUpdateTime seconds converted to
                    // milliseconds. For example, 3600 gives one hour from now.
                    CacheManager.instance.putInt(UserPrefKeys.instance.getBuyPopCloseCountKey(), 0, true)
                    CacheManager.instance.putLong(
                        AppPrefs.instance.getSpecialProductTimeKey(),
                        System.currentTimeMillis() + (CommonConfig.instance.getLastUpdateTime() * 1000)
                    )
                    CommonConfig.instance.setChatProducts(t)
                    // The VIP and coin lists are cached only when non-empty. The catalog lists
                    // below are replaced with fresh copies every time.
                    if (!t.VIP.isNullOrEmpty()) CacheManager.instance
                        .putList(AppPrefs.instance.getProductVipKey(), t.VIP, true)

                    if (!t.coins.isNullOrEmpty()) CacheManager.instance
                        .putList(AppPrefs.instance.getProductCoinKey(), t.coins, true)

                    BillingRepository.SkuCatalog.run {
                        subVipList = ArrayList(t.SUB_VIP)
                        vipList = ArrayList(t.VIP)
                        coinList = ArrayList(t.coins)
                    }
                    CommonConfig.instance.updateCoinProducts(t, false)
                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
        } else {

            // Below the threshold, only the incremented count is stored.
            CacheManager.instance.putInt(
                UserPrefKeys.instance.getBuyPopCloseCountKey(),
                reportedTimeCount,
                true
            )
        }
        // Every close is logged as a CLOSE click, with the author id sent both raw and as a
        // query-style parameter.
        val `object` = JSONObject()
        try {
            `object`.put(LogConst.instance.getButtonNameKey(), "CLOSE")
            `object`.put(LogConst.instance.getButtonTypeKey(), "CLOSE")
            `object`.put("source_channel", buyReason)
            `object`.put("page_url", pageUrl)
            `object`.put("author_id_str", author_id)
            `object`.put("page_url_parameter", "author_id=$author_id")
            UmengLogger.instance.logClickEvent(`object`)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.e("fuck", "onDismiss")
    }

    /**
     * Shows the coin balance row and the become-VIP link, which are visible only on the coin tab.
     */
    fun selectCoinTab() {
        vip_tv?.setTextColor(Color.parseColor("#666666"))
        line_left?.visibility = View.INVISIBLE
        coin_tv?.setTextColor(Color.parseColor("#ff4e68"))
        line_right?.visibility = View.VISIBLE
        coinNumText?.visibility = View.VISIBLE
        coinIcon?.visibility = View.VISIBLE
        becomeVipText?.visibility = View.VISIBLE
    }

    /**
     * Hides the balance row and the become-VIP link, which take no space while the VIP tab is
     * active.
     */
    fun selectVipTab() {
        vip_tv?.setTextColor(Color.parseColor("#ff4e68"))
        line_left?.visibility = View.VISIBLE
        coin_tv?.setTextColor(Color.parseColor("#666666"))
        line_right?.visibility = View.INVISIBLE
        coinNumText?.visibility = View.GONE
        coinIcon?.visibility = View.GONE
        becomeVipText?.visibility = View.GONE
    }

    /**
     * Each show override logs the popup as shown after the base class displays it.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        logPopupShown()

    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        logPopupShown()

    }

    override fun showAtAnchorView(
        anchor: View,
        yGravity: Int,
        xGravity: Int,
        x: Int,
        y: Int
    ) {
        super.showAtAnchorView(anchor, yGravity, xGravity, x, y)
        logPopupShown()

    }

    override fun showAtLocation(
        parent: View?,
        gravity: Int,
        x: Int,
        y: Int
    ) {
        super.showAtLocation(parent, gravity, x, y)
        logPopupShown()

    }

    /**
     * Adds "B-" plus pageUrl to the shared history and logs a POP_UP_BUY task event with the same
     * source, page and author fields as the close event.
     */
    private fun logPopupShown() {
        CommonConfig.instance.appendHistory("B-" + pageUrl)
        val `object` = JSONObject()
        try {
            `object`.put(
                "source_channel",
                buyReason
            )
            `object`.put(
                "page_url",
                pageUrl
            )
            `object`.put(
                "author_id_str",
                author_id
            )
            `object`.put(
                "page_url_parameter",
                "author_id=$author_id"
            )
            UmengLogger.instance.logTaskEvent(SensorsLogConst.Tasks.POP_UP_BUY, `object`)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.e("fuck", "showLog")
    }

    companion object {

        /**
         * Passes every argument through in the same order. tabIndex becomes initialTab.
         */
        fun newInstance(
            mContext: FragmentActivity,
            tabIndex: Int,
            pageIndex: Int,
            pageUrl: String,
            buyType: String,
            btnClickListener: ViewUtils.ClickCallBack,
            dismissListener: PopupWindow.OnDismissListener,
            buyCallback: BillingRepository.BuyCallBack,
            buyBtnStr: String,
            notEnoughStr: String,
            notEnoughBtStr: String,
            buyReason: String,
            author_id: String,
            girlUrl: String,
            checkBoxStr: String,
            buyLabelStr: String,
            bonusCount: Int,
            showRecommend: Boolean
        ): BuyCoinVipPopup {
            return BuyCoinVipPopup(
                mContext,
                tabIndex,
                pageIndex,
                pageUrl,
                buyType,
                btnClickListener,
                dismissListener,
                buyCallback,
                buyBtnStr,
                notEnoughStr,
                notEnoughBtStr,
                buyReason,
                author_id,
                girlUrl,
                checkBoxStr,
                buyLabelStr,
                bonusCount,
                showRecommend
            )
        }
    }
}
