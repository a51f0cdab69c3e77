/*
 * Shows a purchase page with the user's coin balance, an optional free-coin offer for rating the
 * app, and lists of VIP, subscription and coin products, and starts a Google Play purchase when a
 * product is tapped. onViewCreated calls initData, which builds and connects a BillingRepository
 * whose listener shows success or failure popups and reports each purchase to CommonConfig, then
 * calls initViews to fill the three RecyclerViews. Each product list is taken from
 * CommonConfig.chatProducts first, then from lists cached in PrefsHelper, then from the
 * BillingRepository.SkuCatalog defaults. RxBus events tagged UPDATE_TASK, HAS_BUY_SPECIAL and
 * SHOW_SUCCESS refresh the balance, the VIP block and the adapters, and SHOW_SUCCESS also rebuilds
 * the page through initData. All view lookups go through getViewById, whose cache is emptied in
 * onDestroyView.
 */
package com.example.coin.ui.add

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.example.config.BillingRepository
import com.example.config.CommonConfig
import com.example.config.DebugToast
import com.example.config.EventTracker
import com.example.config.MainApplication
import com.example.config.PrefsHelper
import com.example.config.R
import com.example.config.SystemUtil
import com.example.config.TimeUtils
import com.example.config.ViewUtils
import com.example.config.base.fragment.BasePayFragment
import com.example.config.coin.CoinAdapter
import com.example.config.coin.CoinAdapter2
import com.example.config.coin.VipSkuAdapter
import com.example.config.coin.log.CoinLogActivity
import com.example.config.config.AppPrefs
import com.example.config.log.umeng.log.LogKeys
import com.example.config.log.umeng.log.LogManager
import com.example.config.model.AddCoinModel
import com.example.config.model.SkuModel
import com.example.config.postDelayed
import com.example.config.setSingleClickListener
import com.example.config.view.SpacingItemDecoration
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONException
import org.json.JSONObject

class AddFragment : BasePayFragment() {
    /**
     * Failure popup, built on the first failure and reused after that; success popups are built
     * fresh each time instead.
     */
    private var popup: EasyPopup? = null
    private var coinAdapter: CoinAdapter2? = null
    /**
     * Replaced by a new instance on every initData call; other classes can read it but only this
     * class sets it.
     */
    var billingRepository: BillingRepository? = null
        private set
    /**
     * VIP products chosen by initViews; updateCoins hands this same list back to vipAdapter.
     */
    private var vipSkus = ArrayList<SkuModel>()
    private var vipAdapter: VipSkuAdapter? = null
    /**
     * Message view of the failure popup, looked up again each time showFailedPopup runs.
     */
    var buyNumberView: AppCompatTextView? = null
    /**
     * Last product the user tapped or confirmed; the failure popup's OK button buys this product
     * again.
     */
    var selectedSku: SkuModel? = null
    /**
     * Created lazily by showLoading, then reused; dismissLoading only hides it.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Preferred over vipSkus for the VIP list when the TaiChi flag is off and the device supports
     * subscriptions.
     */
    private var subscriptionSkus = ArrayList<SkuModel>()
    /**
     * Set on the first openMarketRating call and never reset, so the store page opens at most once
     * per fragment instance.
     */
    private var ratingRequested: Boolean = false

    /**
     * Each call builds a new BillingRepository from the listener, the host activity and source,
     * turns logging on, connects it and then rebuilds the views. onViewCreated, openMarketRating
     * and updateTimes all call this, so each of them replaces the repository and the adapters;
     * activity!! throws if the fragment is detached.
     */
    private fun initData() {
        billingRepository = BillingRepository(object : BillingRepository.PurchaseListener {
            override fun onPurchaseSuccess(purchase: Purchase, sku: SkuModel, unConsumed: Int) {
                EventTracker.logClick(sku, "start_callback")
                // A zero unConsumed count is reported as a "VIP" purchase and any other count as
                // "Coins"; both branches show the same success popup.
                if (unConsumed == 0) {
                    // The popup call is wrapped so that a UI error still lets the purchase report
                    // below run.
                    try {
                        showSuccessPopup(sku, "Congratulations for your purchase success!")
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // Sends the Play purchase JSON, its signature and its order id, together with
                    // the product, so CommonConfig can record the purchase.
                    CommonConfig.getInstance().reportPurchase(
                        purchase.originalJson,
                        purchase.signature, purchase.orderId, "-1", "VIP", sku
                    )
                } else {
                    try {
                        showSuccessPopup(sku, "Congratulations for your purchase success!")
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    CommonConfig.getInstance().reportPurchase(
                        purchase.originalJson,
                        purchase.signature, purchase.orderId, "-1", "Coins", sku
                    )
                }
            }

            // The reason text is not shown; every failure gets the same message and a retry
            // button.
            override fun buyFailed(reason: String) {
                try {
                    showFailedPopup("You have cancelled the payment or network error occurred, payment is not completed. Please check!")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }, activity!!, source)
        billingRepository?.setLogEnabled(true)
        billingRepository?.connect()
        initViews()
    }

    /**
     * Fills the balance header, the free-coin section and the VIP and coin lists, and wires the
     * tap handlers that start purchases.
     */
    private fun initViews() {
        val freeCoins = ArrayList<AddCoinModel>()
        // The rating reward is offered only to VIP-flagged users who have not yet used it; the
        // amount is ratingReward, for example 20 gives "20 Coins".
        if (CommonConfig.getInstance().isVipFlag) {
            if (PrefsHelper.Companion.getInstance().getStringPref(
                    AppPrefs.settingKeyE,
                    ""
                )!!.isEmpty()
            ) {
                freeCoins.add(
                    AddCoinModel(
                        3, "Give us 5 stars",
                        CommonConfig.getInstance().ratingReward.toString() + " Coins", CommonConfig.getInstance().ratingReward, 0, ""
                    )
                )
            }
        }
        // The balance is written into both header variants because only one of them is visible at
        // a time.
        getViewById<TextView>(R.id.coins_num)!!.text = "" + CommonConfig.getInstance().coinBalance

        getViewById<TextView>(R.id.coins_num_2)!!.text = "" + CommonConfig.getInstance().coinBalance
        // A lastRoomJoinTime later than now shows the combined coin and VIP header with that time
        // formatted; for example, a value one day ahead shows the VIP block, and any past value
        // shows the coin-only header.
        if (CommonConfig.getInstance().lastRoomJoinTime > System.currentTimeMillis()) {
            getViewById<ConstraintLayout>(R.id.only_coin_layout)!!.visibility = View.GONE
            getViewById<ConstraintLayout>(R.id.coin_and_vip_layout)!!.visibility = View.VISIBLE
            getViewById<TextView>(R.id.vip_time)!!.text = TimeUtils.formatTime(CommonConfig.getInstance().lastRoomJoinTime)
        } else {
            getViewById<ConstraintLayout>(R.id.only_coin_layout)!!.visibility = View.VISIBLE
            getViewById<ConstraintLayout>(R.id.coin_and_vip_layout)!!.visibility = View.GONE
        }

        // The free-coin heading and list are hidden together when no offer was added above.
        if (freeCoins.isEmpty()) {
            getViewById<RecyclerView>(R.id.free_list)!!.visibility = View.GONE
            getViewById<TextView>(R.id.free_coins_tv)!!.visibility = View.GONE
        } else {
            getViewById<RecyclerView>(R.id.free_list)!!.visibility = View.VISIBLE
            getViewById<TextView>(R.id.free_coins_tv)!!.visibility = View.VISIBLE
            // Type 3 opens the store rating page and type 4 goes to onFreeCoinClick; any other
            // type is ignored, and only type 3 items are added above.
            getViewById<RecyclerView>(R.id.free_list)!!.adapter = CoinAdapter(
                1,
                ArrayList(freeCoins),
                object : CoinAdapter.CoinItemListener {
                    override fun onItemClick(addCoinModel: AddCoinModel) {
                        when (addCoinModel.type) {
                            3 -> openMarketRating(addCoinModel)
                            4 -> onFreeCoinClick(addCoinModel)
                            else -> {}
                        }
                    }
                },
                source
            )
            // Adding the spacing only when none is present stops repeated initViews calls from
            // stacking gaps between rows.
            getViewById<RecyclerView>(R.id.free_list)
                ?.takeIf { it.itemDecorationCount == 0 }
                ?.addItemDecoration(
                    SpacingItemDecoration(
                        0,
                        AutoSizeUtils.dp2px(MainApplication.getInstance()!!, 3.5f)
                    )
                )
            // Vertical scrolling is turned off so the list shows all its rows and the page's outer
            // container does the scrolling.
            getViewById<RecyclerView>(R.id.free_list)!!.layoutManager = object : LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        // Sources are tried in order: server config, then the list cached under subVipSkuKey, then
        // the built-in defaults. If all three are empty, subscriptionSkus keeps whatever it held
        // before.
        if (CommonConfig.getInstance().chatProducts != null && !CommonConfig.getInstance().chatProducts?.getSUB_VIP().isNullOrEmpty()) {
            CommonConfig.getInstance().chatProducts?.getSUB_VIP()?.let {
                subscriptionSkus = ArrayList(it)
            }
        } else if (!PrefsHelper.Companion.getInstance().getList(AppPrefs.subVipSkuKey, SkuModel::class.java)
                .isNullOrEmpty()
        ) { //get from local cache
            PrefsHelper.Companion.getInstance().getList(AppPrefs.subVipSkuKey, SkuModel::class.java)?.let {
                subscriptionSkus = ArrayList(it)
            }
        } else if (!BillingRepository.SkuCatalog.defaultSubSkus().isNullOrEmpty()) {
            subscriptionSkus = BillingRepository.SkuCatalog.defaultSubSkus()
        }

        // Same three-step fallback as for subscriptions, using vipSkuKey for the cache.
        if (CommonConfig.getInstance().chatProducts != null && !CommonConfig.getInstance().chatProducts?.getVIP().isNullOrEmpty()) {
            CommonConfig.getInstance().chatProducts?.getVIP()?.let {
                vipSkus = ArrayList(it)
            }
        } else if (!PrefsHelper.Companion.getInstance().getList(AppPrefs.vipSkuKey, SkuModel::class.java)
                .isNullOrEmpty()
        ) { //get from local cache
            PrefsHelper.Companion.getInstance().getList(AppPrefs.vipSkuKey, SkuModel::class.java)?.let {
                vipSkus = ArrayList(it)
            }
        } else if (!BillingRepository.SkuCatalog.defaultVipSkus().isNullOrEmpty()) {
            vipSkus = BillingRepository.SkuCatalog.defaultVipSkus()
        }
        // Subscriptions are shown only when the TaiChi flag is off, billing reports subscription
        // support and the subscription list is non-empty; every other case falls back to the
        // one-time VIP products.
        if (!CommonConfig.getInstance().isTaiChiFlag && billingRepository?.isSubscriptionSupported() == true) {
            vipAdapter = if (subscriptionSkus.isNotEmpty()) {
                VipSkuAdapter(1, subscriptionSkus, source)
            } else {
                VipSkuAdapter(1, vipSkus, source)
            }
        } else {
            vipAdapter = VipSkuAdapter(1, vipSkus, source)
        }
        if (vipAdapter != null) {
            vipAdapter?.setOnItemClickListener(object : VipSkuAdapter.OnItemClickListener {
                // Records the tapped VIP product, tags the purchase reason and starts the purchase
                // with the full SkuModel.
                override fun onItemClick(vipModel: SkuModel, i: Int) {
                    onTypeChanged(0)
                    selectedSku = vipModel
                    billingRepository?.setLogEnabled(true)
                    billingRepository?.setBuyReason("add_buy_vip")
                    billingRepository?.buy(vipModel)
                }
            })
            getViewById<RecyclerView>(R.id.vip_list)!!.adapter = vipAdapter
            getViewById<RecyclerView>(R.id.vip_list)
                ?.takeIf { it.itemDecorationCount == 0 }
                ?.addItemDecoration(
                    SpacingItemDecoration(
                        0,
                        AutoSizeUtils.dp2px(MainApplication.getInstance()!!, 0.5f)
                    )
                )
            getViewById<RecyclerView>(R.id.vip_list)!!.layoutManager = object : LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }

        // A coin adapter is built only when one of the three sources has products; otherwise
        // coinAdapter keeps its earlier value, which is null on the first call, and the coin list
        // gets no adapter.
        if (CommonConfig.getInstance().chatProducts != null && !CommonConfig.getInstance().chatProducts?.getCoins().isNullOrEmpty()) {
            CommonConfig.getInstance().chatProducts?.getCoins()?.let {
                coinAdapter = CoinAdapter2(
                    1, ArrayList(it), source
                )
            }
        } else if (!PrefsHelper.Companion.getInstance().getList(AppPrefs.coinSkuKey, SkuModel::class.java)
                .isNullOrEmpty()
        ) { //get from local cache
            coinAdapter = CoinAdapter2(
                1,
                PrefsHelper.Companion.getInstance().getList(AppPrefs.coinSkuKey, SkuModel::class.java)?.let { ArrayList(it) }
                    ?: ArrayList(),
                source
            )
        } else if (!BillingRepository.SkuCatalog.defaultCoinSkus().isNullOrEmpty()) {
            coinAdapter = CoinAdapter2(
                1,
                BillingRepository.SkuCatalog.defaultCoinSkus(), source
            )
        }

        if (coinAdapter != null) {
            coinAdapter?.setOnCoinSelectListener(object : CoinAdapter2.CoinSelectListener {
                // Coin purchases go through buyById with the product's goodsId rather than through
                // buy.
                override fun onCoinSelected(coinModel: SkuModel, i: Int) {
                    onTypeChanged(1)
                    selectedSku = coinModel
                    billingRepository?.setLogEnabled(true)
                    billingRepository?.setBuyReason("add_buy_coin")
                    billingRepository?.buyById(coinModel.goodsId)
                }
            })
            getViewById<RecyclerView>(R.id.coin_list)!!.adapter = coinAdapter
            getViewById<RecyclerView>(R.id.coin_list)
                ?.takeIf { it.itemDecorationCount == 0 }
                ?.addItemDecoration(
                    SpacingItemDecoration(
                        0, AutoSizeUtils.dp2px(MainApplication.getInstance()!!, 0.5f)
                    )
                )
            getViewById<RecyclerView>(R.id.coin_list)!!.layoutManager = object : LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        // Nested scrolling is off for all three lists so they do not scroll separately from the
        // page.
        getViewById<RecyclerView>(R.id.free_list)!!.isNestedScrollingEnabled = false
        getViewById<RecyclerView>(R.id.vip_list)!!.isNestedScrollingEnabled = false
        getViewById<RecyclerView>(R.id.coin_list)!!.isNestedScrollingEnabled = false
    }

    fun onFreeCoinClick(addCoinModel: AddCoinModel) {

    }

    /**
     * Called with 0 when a VIP product is tapped and with 1 when a coin product is tapped.
     */
    fun onTypeChanged(type: Int) {

    }

    /**
     * Opens the store page for the rating offer and credits the offer's coins two seconds later
     * through postDelayed, then records the offer as used and rebuilds the page.
     */
    private fun openMarketRating(addCoinModel: AddCoinModel) {
        if (ratingRequested) return
        // The flag is set before the launch, so a failed launch still blocks further attempts.
        ratingRequested = true
        try {
            // Uses redirectPackage as the store id when it is set, otherwise this app's own package
            // name.
            val goodNum: String? = if (!CommonConfig.getInstance().redirectPackage.isNullOrEmpty()) CommonConfig.getInstance().redirectPackage else MainApplication.getInstance()!!.packageName
            val markertUri = Uri.parse("market://details?id=" + goodNum)
            val intent = Intent(Intent.ACTION_VIEW, markertUri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            postDelayed(Runnable { CommonConfig.getInstance().addCoins(addCoinModel.num, addCoinModel.id) }, 2000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs whether or not the store page opened.
        PrefsHelper.Companion.getInstance().putBooleanPref(
            AppPrefs.settingKeyE, "sdf", true
        )
        // Rebuilding re-reads settingKeyE, which decides whether the rating offer is listed again.
        initData()
    }

    fun dismissLoading() {
        if (loadingDialog != null) loadingDialog!!.dismiss()
    }

    /**
     * The first call creates the dialog with context!!, which throws if the fragment is detached.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = ViewUtils.createLoadingDialog(context!!, "", true)
        }
        loadingDialog?.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_fragment, container, false)
    }

    /**
     * initData runs before the click handlers are attached, so the lists are filled as soon as the
     * view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        LogManager.getInstance().logPageShow(source)
        getViewById<ImageView>(R.id.back)?.let {
            setSingleClickListener(it) {
                getActivity()?.onBackPressed()
            }
        }
        getViewById<ImageView>(R.id.refresh)?.let {
            setSingleClickListener(it) {
                // A refresh logs a click event, asks billing for existing purchases, fetches the
                // remote config and shows the loading dialog; updateCoins dismisses the dialog
                // when UPDATE_TASK arrives.
                val refreshJson = JSONObject()
                try {
                    refreshJson.put(LogKeys.elementId, "REFRESH")
                    refreshJson.put(LogKeys.elementName, "refresh")
                    refreshJson.put("page_url", source)
                    LogManager.getInstance().logEvent(refreshJson)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                billingRepository?.queryPurchases()
                CommonConfig.getInstance().fetchConfig()
                showLoading()
            }
        }
        getViewById<LinearLayout>(R.id.vip_title_layout)?.let {
            setSingleClickListener(it) {
                // A new full-screen popup is built on every tap; outside touches are disabled, so
                // the user closes it by tapping its content.
                val vipAndCoinPopup: EasyPopup = EasyPopup.create()
                vipAndCoinPopup.setContentView(context, R.layout.coin_adn_vip_desc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setFocusAndOutsideEnable(false).apply()

                val content: LinearLayout? = vipAndCoinPopup.findViewById(R.id.content)
                content?.let { contentView ->
                    setSingleClickListener(contentView) {
                        vipAndCoinPopup.dismiss()
                    }
                }
                vipAndCoinPopup.showAtLocation(getViewById<ImageView>(R.id.back), Gravity.CENTER, 0, 0)
            }
        }
        getViewById<ImageView>(R.id.coin_record_img)?.let {
            setSingleClickListener(it) {
                context?.startActivity(Intent(context, CoinLogActivity::class.java))
            }
        }
    }

    /**
     * With no context it only shows a toast; otherwise it fills the shared popup on the UI thread,
     * retitles it "Failed" and makes OK retry the last selected product.
     */
    private fun showFailedPopup(message: String) {
        if (context == null) {
            DebugToast.showToast(message)
        } else {
            getActivity()?.runOnUiThread {
                if (popup == null) {
                    popup = EasyPopup.create().setContentView(context, R.layout.popu_success, SystemUtil.getScreenWidth(context!!) - AutoSizeUtils.dp2px(context, 40f), ViewGroup.LayoutParams.WRAP_CONTENT).setFocusAndOutsideEnable(false).apply()
                }
                if (popup != null) {
                    val confirm: View? = popup?.findViewById(R.id.ok)
                    confirm?.let {
                        setSingleClickListener(it) {
                            popup!!.dismiss()
                        }
                    }
                }
                buyNumberView = popup?.findViewById<AppCompatTextView>(R.id.buy_number_et)
                buyNumberView?.text = message
                val title: AppCompatTextView? = popup?.findViewById<AppCompatTextView>(R.id.title)
                title?.text = "Failed"
                if (popup != null) {
                    val cancel: Button? = popup?.findViewById<Button>(R.id.cancel)
                    cancel?.let {
                        setSingleClickListener(it) {
                            popup?.dismiss()
                        }

                    }
                }
                if (popup != null) {
                    val btnOk: Button? = popup?.findViewById<Button>(R.id.ok)
                    btnOk?.let {
                        setSingleClickListener(it) {
                            popup?.dismiss()
                            billingRepository?.setLogEnabled(true)
                            // The retry uses goodsId for "Coins" products and the full SkuModel
                            // for all others; nothing is bought when selectedSku is null.
                            if ("Coins" == selectedSku?.type) {
                                selectedSku?.goodsId?.let { it1 -> billingRepository?.buyById(it1) }
                            } else {
                                selectedSku?.let { it1 -> billingRepository?.buy(it1) }
                            }
                        }
                    }

                }
                // Gravity.CENTER with zero offsets centres the popup in the window; coins_num only
                // supplies the window token.
                popup?.showAtLocation(getViewById<TextView>(R.id.coins_num), Gravity.CENTER, 0, 0)
            }
        }
    }

    /**
     * Builds a new popup showing the message; its OK button stores the product in selectedSku and
     * starts another purchase of it, using buyById for "Coins" and buy otherwise. Without a
     * context the toast shows fixed text rather than the message.
     */
    private fun showSuccessPopup(vipModel: SkuModel, message: String) {
        if (context == null) DebugToast.showToast("Congratulations for your purchase success!") else {
            getActivity()?.runOnUiThread {
                val popup = EasyPopup.create()
                    .setContentView(context, R.layout.popu_success, SystemUtil.getScreenWidth(context!!) - AutoSizeUtils.dp2px(context, 40f), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusAndOutsideEnable(false)
                    .apply()
                val buyNumberView: AppCompatTextView? = popup.findViewById<AppCompatTextView>(R.id.buy_number_et)
                buyNumberView?.text = message
                val confirm: View? = popup.findViewById<View>(R.id.ok)
                confirm?.let {
                    setSingleClickListener(it) {
                        popup.dismiss()
                        selectedSku = vipModel
                        billingRepository?.setLogEnabled(true)
                        if ("Coins" == vipModel.type) {
                            billingRepository?.buyById(vipModel.goodsId)
                        } else {
                            billingRepository?.buy(vipModel)
                        }
                    }
                }
                setSingleClickListener(popup.findViewById<View>(R.id.cancel)) {
                    popup.dismiss()
                }
                popup.showAtLocation(getViewById<TextView>(R.id.coins_num), Gravity.CENTER, 0, 0)
            }
        }
    }

    /**
     * Runs on the main thread for UPDATE_TASK: hides the loading dialog and redraws the balance
     * and VIP header, and resets the VIP adapter to vipSkus while VIP time is still in the future.
     * The !! lookups require the view to exist.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("UPDATE_TASK")])
    fun updateCoins(ignore: String) {
        dismissLoading()
        getViewById<TextView>(R.id.coins_num)!!.text = "" + CommonConfig.getInstance().coinBalance
        getViewById<TextView>(R.id.coins_num_2)!!.text = "" + CommonConfig.getInstance().coinBalance
        if (CommonConfig.getInstance().lastRoomJoinTime > System.currentTimeMillis()) {
            getViewById<ConstraintLayout>(R.id.only_coin_layout)!!.visibility = View.GONE
            getViewById<ConstraintLayout>(R.id.coin_and_vip_layout)!!.visibility = View.VISIBLE
            getViewById<TextView>(R.id.vip_time)!!.text = TimeUtils.formatTime(CommonConfig.getInstance().lastRoomJoinTime)
            vipAdapter?.setData(vipSkus)
            vipAdapter?.notifyDataSetChanged()
        } else {
            getViewById<ConstraintLayout>(R.id.only_coin_layout)!!.visibility = View.VISIBLE
            getViewById<ConstraintLayout>(R.id.coin_and_vip_layout)!!.visibility = View.GONE
        }
    }

    /**
     * Tells both product adapters that the special offer was bought.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("HAS_BUY_SPECIAL")])
    fun updateSpecial(ignore: String) {
        coinAdapter?.onSpecialBought()
        vipAdapter?.onSpecialBought()
    }

    /**
     * Runs on the main thread for SHOW_SUCCESS: updates the balance only where the view exists,
     * refreshes the free-coin list and then rebuilds the whole page when a context is present.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = [Tag("SHOW_SUCCESS")])
    fun updateTimes(ignore: String) {
        if (getViewById<TextView>(R.id.coins_num) != null) {
            getViewById<TextView>(R.id.coins_num)!!.text = "" + CommonConfig.getInstance().coinBalance
        }
        if (getViewById<TextView>(R.id.coins_num_2) != null) {
            getViewById<TextView>(R.id.coins_num_2)!!.text = "" + CommonConfig.getInstance().coinBalance
        }
        if (getViewById<RecyclerView>(R.id.coin_list) != null && getViewById<RecyclerView>(R.id.coin_list)?.adapter != null) {
            (getViewById<RecyclerView>(R.id.free_list)?.adapter as? CoinAdapter)?.refresh()
            // childCount counts the rows currently laid out, so zero rows hides the free-coin
            // heading and list.
            if (getViewById<RecyclerView>(R.id.free_list)!!.childCount == 0) {
                getViewById<RecyclerView>(R.id.free_list)!!.visibility = View.GONE
                getViewById<TextView>(R.id.free_coins_tv)!!.visibility = View.GONE
            }
        }

        if (context != null) {
            initData()
        }
    }

    /**
     * Clearing the cache drops references to the destroyed views, so getViewById finds the new
     * hierarchy when the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Maps view ids to found views; created on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks a view up once and caches the result, also when it is missing
    private fun <T : View> getViewById(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        // A stored null entry is handled the same way as a missing key, so a view that was not
        // found is searched for again on the next call.
        if (view == null) {
            // Before onCreateView or after the view is destroyed there is no root, and null is
            // returned without touching the cache.
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            viewCache?.put(id, view)
        }
        // The cast is not checked here; asking for the wrong view type fails with a
        // ClassCastException where the caller uses the view.
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {
        /**
         * Page name passed to BillingRepository, the adapters and the page-show and refresh log
         * events.
         */
        val source: String = "Coin"

        fun newInstance(): AddFragment {
            return AddFragment()
        }
    }
}
