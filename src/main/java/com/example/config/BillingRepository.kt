package com.example.config

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.example.config.model.SkuModel

/**
 * Google Play Billing for the store and the buy popups. A purchase counts only when the store
 * answers PURCHASED; the listener then reports it (the backend verifies it), and the purchase is
 * consumed (coins) or acknowledged (VIP). Every other answer, no store included, ends in buyFailed.
 * The type given to the listener is 0 for VIP and 1 for coins.
 */
class BillingRepository(
    private val listener: PurchaseListener,
    private val activity: Activity,
    private val pageUrl: String
) : PurchasesUpdatedListener {

    interface PurchaseListener {
        fun onPurchaseSuccess(purchase: Purchase, sku: SkuModel, type: Int)
        fun buyFailed(reason: String)
    }

    /** What a popup's opener hears of a purchase: type 0 is VIP, 1 coins. */
    fun interface BuyCallBack {
        fun buySuccess(type: Int)
        fun buyFailed(reason: String) {}
    }

    /** The product lists last received from the backend (ChatProductsObserver, the buy popup). */
    object SkuCatalog {
        var subVipList = ArrayList<SkuModel>()
        var vipList = ArrayList<SkuModel>()
        var coinList = ArrayList<SkuModel>()

        fun defaultSubSkus(): ArrayList<SkuModel> = subVipList
        fun defaultVipSkus(): ArrayList<SkuModel> = vipList
        fun defaultCoinSkus(): ArrayList<SkuModel> = coinList

        fun find(goodsId: String): SkuModel? =
            (subVipList + vipList + coinList).firstOrNull { it.goodsId == goodsId }
                ?: CommonConfig.getInstance().lastSku?.takeIf { it.goodsId == goodsId }
    }

    companion object {
        /** Builds the store client; the tests alone replace it with a store of their own. */
        var clientFactory: (Context, PurchasesUpdatedListener) -> BillingClient = { context, l ->
            BillingClient.newBuilder(context).setListener(l).enablePendingPurchases().build()
        }
    }

    private val client = clientFactory(activity.applicationContext, this)
    private var connected = false
    private var buyReason = ""
    private var authorId = ""
    private var logEnabled = false
    private var buying: SkuModel? = null
    private var buyingType = 0

    fun setBuyReason(reason: String) {
        buyReason = reason
    }

    fun setAuthorId(id: String) {
        authorId = id
    }

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    fun connect() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                connected = result.responseCode == BillingClient.BillingResponseCode.OK
                log("connected=$connected ${result.debugMessage}")
            }

            override fun onBillingServiceDisconnected() {
                connected = false
            }
        })
    }

    fun isSubscriptionSupported(): Boolean = connected &&
        client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode ==
        BillingClient.BillingResponseCode.OK

    /** VIP: a subscription when the SKU is one, else a one-time product. */
    fun buy(sku: SkuModel) = launch(sku, 0)

    /** Coins, by the product id. */
    fun buyById(goodsId: String) = launch(SkuCatalog.find(goodsId), 1, goodsId)

    /** A non-coin product by its id (the limited offer). */
    fun buyWithType(goodsId: String) = launch(SkuCatalog.find(goodsId), 0, goodsId)

    /** Hands the purchases the store holds but that were not finished on to the listener. */
    fun queryPurchases() {
        if (!connected) return
        for (type in listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS)) {
            client.queryPurchasesAsync(type) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchases.filter { !it.isAcknowledged }.forEach { purchase ->
                        val sku = purchase.skus.firstOrNull()?.let { SkuCatalog.find(it) }
                        if (sku != null) deliver(purchase, sku, if (sku.type == "Coins") 1 else 0)
                    }
                }
            }
        }
    }

    private fun launch(sku: SkuModel?, type: Int, goodsId: String? = sku?.goodsId) {
        log("buy $goodsId reason=$buyReason author=$authorId page=$pageUrl")
        if (sku == null) return listener.buyFailed("Unknown product $goodsId")
        if (!connected) return listener.buyFailed("Google Play billing is not available")
        val itemType = if (sku.ifSubScribe) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku.goodsId)).setType(itemType).build()
        client.querySkuDetailsAsync(params) { result, details ->
            val detail = details?.firstOrNull()
            if (result.responseCode != BillingClient.BillingResponseCode.OK || detail == null) {
                listener.buyFailed("Product ${sku.goodsId} is not sold: ${result.debugMessage}")
                return@querySkuDetailsAsync
            }
            buying = sku
            buyingType = type
            val flow = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(detail).build())
            if (flow.responseCode != BillingClient.BillingResponseCode.OK) {
                buying = null
                listener.buyFailed(flow.debugMessage)
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val sku = buying
        buying = null
        val bought = purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        log("purchase result ${result.responseCode} ${result.debugMessage}")
        if (result.responseCode != BillingClient.BillingResponseCode.OK || sku == null || bought.isNullOrEmpty()) {
            listener.buyFailed(result.debugMessage)
            return
        }
        bought.forEach { deliver(it, sku, buyingType) }
    }

    private fun deliver(purchase: Purchase, sku: SkuModel, type: Int) {
        listener.onPurchaseSuccess(purchase, sku, type)
        if (sku.type == "Coins") {
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { _, _ -> }
        } else if (!purchase.isAcknowledged) {
            client.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { }
        }
    }

    private fun log(message: String) {
        if (logEnabled) Log.d("BillingRepository", message)
    }
}
