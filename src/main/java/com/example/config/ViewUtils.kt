/*
 * Builds the purchase popups and the loading dialog used by the config package. showFreePlayPopup
 * is the most involved: it wraps a caller-supplied view in a full-screen QMUI popup and creates
 * and connects a BillingRepository. It fills a coin list from the first non-empty source and
 * starts a purchase when a coin or the OK button is tapped. Purchase results are reported through
 * CommonConfig and then passed to the caller's PopupCallback.
 */
package com.example.config

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.example.config.coin.CoinAdapter2
import com.example.config.config.AppPrefs
import com.example.config.model.SkuModel
import com.example.config.view.BuyCoinVipPopup
import com.example.config.view.LimitOfferPopup
import com.example.config.view.SpacingItemDecoration
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.Serializable

@SuppressLint("StaticFieldLeak")
object ViewUtils {

    /**
     * Declared Serializable, so any implementation passed to the coin-buy popup must also be
     * serializable to meet the type.
     */
    interface ClickCallBack : Serializable {
        fun enoughClick(number: Int)
    }


    interface PopDismissListener : PopupWindow.OnDismissListener, Serializable


    /**
     * Forwards every argument unchanged to LimitOfferPopup.create.
     */
    fun createSkuPopup(
        context: FragmentActivity, skuModel: SkuModel,
        pageUrl: String,
        chatId: String,
        buyCallback: BillingRepository.BuyCallBack
    ): LimitOfferPopup {
        return LimitOfferPopup.create(
            context,
            skuModel,
            pageUrl,
            chatId,
            buyCallback
        )
    }


    fun createCoinBuyPopup(
        context: FragmentActivity,
        pageUrl: String,
        number: Int, diamond: Int,
        buyType: String,
        btnClickListener: ClickCallBack,
        dismissListener: PopDismissListener,
        buyCallback: BillingRepository.BuyCallBack,
        buyBtnStr: String,
        notEnoughStr: String,
        notEnoughBtStr: String,
        buyReason: String,
        author_id: String,
        girlUrl: String,
        checkBoxStr: String,
        buyLabelStr: String,
        vipType: Int,
        vip: Boolean = false
    ): BuyCoinVipPopup? {
        // Returns null when CommonConfig does not allow a buy popup, so callers must handle a null
        // result.
        if (CommonConfig.getInstance().canShowBuyPopup()) {
            return BuyCoinVipPopup.newInstance(
                context,
                number,
                diamond,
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
                buyLabelStr, vipType, vip
            )
        }
        return null
    }


    interface PopupCallback {
        fun onSuccess()

        fun buyFailed(paramString: String?)

        fun dismiss()
    }


    /**
     * The view must contain list, ok and close children; list is used without a null check, while
     * ok and close may be absent.
     */
    fun showFreePlayPopup(
        context: Activity, view: View, callback: PopupCallback,
        totalSeconds: Int,
        author_id: String,
        pageUrl: String, buyReason: String
    ): com.qmuiteam.qmui.widget.popup.QMUIPopup {
        val list = view.findViewById<RecyclerView>(R.id.list)
        val ok = view.findViewById<TextView>(R.id.ok)
        val close = view.findViewById<TextView>(R.id.close)
        // The popup is full screen and ignores outside touches, so it closes only through close or
        // an explicit dismiss; each dismissal reaches callback.dismiss through onDismiss.
        val popup = com.qmuiteam.qmui.widget.popup.QMUIPopups.popup(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .preferredDirection(2)
            .view(view)
            .arrow(false)
            .dismissIfOutsideTouch(false)
            .shadow(true)
            .removeBorderWhenShadow(false)
            .animStyle(4)
            .onDismiss(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    callback.dismiss()
                }
            })
        close?.setSingleClickListener {
            popup.dismiss()
        }
        // A one-slot holder for the repository, so the coin-select and OK lambdas created later
        // can reach it.
        val bk = arrayOfNulls<BillingRepository>(1)
        bk[0] = BillingRepository(object : BillingRepository.PurchaseListener {
            override fun onPurchaseSuccess(
                purchase: Purchase,
                sku: SkuModel,
                from: Int
            ) {
                EventTracker.logClick(sku, "start_callback")
                // A totalSeconds of 0 or less is reported as "-1"; for example, 90 is sent as
                // "90".
                val seconds =
                    if (totalSeconds > 0) totalSeconds.toString() else "-1"
                // A from value of 0 means a VIP purchase, and any other value is reported as
                // Coins.
                val type: String = if (from == 0) "VIP" else "Coins"
                CommonConfig.getInstance()
                    .reportPurchaseWithAuthor(
                        purchase.originalJson,
                        purchase.signature,
                        purchase.orderId,
                        seconds,
                        type,
                        sku,
                        author_id
                    )
                // Success reaches the caller only after the purchase has been reported.
                callback.onSuccess()
            }

            override fun buyFailed(reason: String) {
                callback.buyFailed(reason)
            }
        }, context, pageUrl)

        // The repository is configured before connect is called, with logging off until the user
        // actually picks a coin.
        bk[0]?.setBuyReason(buyReason)
        bk[0]?.setAuthorId(author_id)
        bk[0]?.setLogEnabled(false)
        bk[0]?.connect()

        // Coin list: chat products first, then the cached list, then the repository's built-in list
        var tempList: List<SkuModel>? = null
        run {
            val chatProducts = CommonConfig.getInstance().chatProducts
            if (chatProducts != null) {
                val tts = chatProducts.coins
                if (!tts.isNullOrEmpty()) {
                    tempList = tts
                    return@run
                }
            }

            // Falls back to the cached coin list, and then to the repository's built-in catalog;
            // if every source is empty, tempList stays null.
            if (!CacheManager.getInstance()
                    .getList(AppPrefs.getProductCoinKey(), SkuModel::class.java)
                    .isNullOrEmpty()
            ) {
                tempList = CacheManager.getInstance().getList(
                    AppPrefs.getProductCoinKey(), SkuModel::class.java
                )
            } else {
                if (!BillingRepository.SkuCatalog.coinList
                        .isNullOrEmpty()
                ) {
                    tempList = BillingRepository.SkuCatalog.coinList
                }
            }
        }

        // With no coin source, the popup is still returned but its list stays empty and OK does
        // nothing.
        if (tempList != null) {
            // Copies the list, so the adapter works on its own list.
            val finalList: List<SkuModel> = ArrayList(tempList)
            val adapter = CoinAdapter2(99, finalList, pageUrl)
            var defaultIndex = 0
            adapter.setOnCoinSelectListener(object : CoinAdapter2.CoinSelectListener {
                override fun onCoinSelected(
                    coinModel: SkuModel,
                    position: Int
                ) {
                    adapter.setSelectedIndex(position)
                    bk[0]?.setLogEnabled(true)
                    bk[0]?.buyById(coinModel.goodsId)
                }
            })
            list.adapter = adapter
            // Throws if no application context is available, before the list is laid out.
            val app = AppContextHolder.getAppContext() ?: throw NullPointerException()
            list.addItemDecoration(
                SpacingItemDecoration(
                    0,
                    AutoSizeUtils.dp2px(app, 3.5f)
                )
            )
            // A vertical layout that refuses to scroll, so every coin row must fit in the popup
            // view.
            list.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            // The last item flagged ifDefault wins. With flags on items 0 and 2, defaultIndex
            // becomes 2; with no flags it stays 0.
            var defaultCount = 0
            for (i in tempList) {
                if (i.ifDefault) defaultIndex = defaultCount
                defaultCount++
            }
            adapter.setDefaultIndex(defaultIndex)
            // Buys the currently selected coin; an out-of-range index, such as -1 when nothing is
            // selected, is ignored.
            ok?.setSingleClickListener {
                val index = adapter.getSelectedIndex()
                if (index >= 0 && index < (tempList?.size ?: 0)) {
                    tempList?.get(index)?.let { it1 ->
                        bk[0]?.setLogEnabled(true)
                        bk[0]?.buyById(it1.goodsId)
                    }
                }
            }
        }
        return popup
    }


    /**
     * The text view is filled and shown only when content is non-empty; otherwise it keeps the
     * layout's own visibility.
     */
    fun createLoadingDialog(context: Context, content: String, cancel: Boolean): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null)
        if (content.isNotEmpty()) {
            val tv = view.findViewById<TextView>(R.id.text)
            tv.text = content
            tv.visibility = View.VISIBLE
        }
        val dialog = Dialog(context, R.style.custom_dialog)
        // cancel decides whether the user can dismiss the dialog with back or an outside touch.
        dialog.setCancelable(cancel)
        dialog.setContentView(view)
        return dialog
    }


    /**
     * Separate from CoinAdapter2.CoinSelectListener and takes its arguments in the reverse order,
     * position first.
     */
    interface CoinSelectListener {
        fun onCoinSelected(pos: Int, product: SkuModel)
    }
}
