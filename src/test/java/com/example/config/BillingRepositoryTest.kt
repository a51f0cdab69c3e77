/*
 * Swaps BillingRepository.clientFactory for FakeStore, opens AddActivity, taps the second coin row
 * and checks what reaches the server and the screen. FakeStore answers every call at once on the
 * caller's thread, so the tap leads straight to onPurchasesUpdated with one coins_600 purchase in
 * the chosen state. The real factory is captured once, when the companion is initialised, and put
 * back after each test so other test classes get the real client. StubServer runs for the whole
 * class and records reports, which purchaseReports reads back.
 */
package com.example.config

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.example.config.coin.AddActivity
import com.google.gson.JsonParser
import com.livechat.videochat.ukulive.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Only a PURCHASED answer of the store counts, and even that only once the backend verifies it.
 * The store here is a fake that lives among the tests alone.
 */
@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
        private val realStore = BillingRepository.clientFactory
    }

    @After
    fun realStore() {
        BillingRepository.clientFactory = realStore
    }

    /** A store that sells every product and answers each purchase with [purchaseState] (4 = pending). */
    private class FakeStore(val listener: PurchasesUpdatedListener, val purchaseState: Int) : BillingClient() {
        /**
         * One OK result, shared by every answer the fake gives.
         */
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        override fun startConnection(l: BillingClientStateListener) = l.onBillingSetupFinished(ok)
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun isFeatureSupported(feature: String) = ok
        /**
         * Returns details for every sku requested, so whatever products the activity asks for can
         * be sold.
         */
        override fun querySkuDetailsAsync(params: SkuDetailsParams, l: SkuDetailsResponseListener) =
            l.onSkuDetailsResponse(ok, params.skusList.map {
                SkuDetails("""{"productId":"$it","type":"${params.skuType}","price":"$1","title":"$it"}""")
            })
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            // Called synchronously, before launchBillingFlow returns; the paid test later looks
            // for order id GPA.7 and sku coins_600 in the report.
            listener.onPurchasesUpdated(ok, mutableListOf(Purchase(
                """{"orderId":"GPA.7","productId":"coins_600","purchaseState":$purchaseState,"purchaseToken":"t7"}""", "c2ln"
            )))
            return ok
        }
        override fun consumeAsync(params: ConsumeParams, l: ConsumeResponseListener) = l.onConsumeResponse(ok, params.purchaseToken)
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) =
            l.onAcknowledgePurchaseResponse(ok)
        /**
         * An empty list, so no earlier purchase turns up when the repository queries.
         */
        override fun queryPurchasesAsync(type: String, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(ok, mutableListOf())
        /**
         * Any call the tests do not expect throws, so a path that reaches one of these fails at
         * once.
         */
        override fun queryPurchases(type: String) = throw UnsupportedOperationException()
        override fun queryPurchaseHistoryAsync(type: String, l: PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
        override fun launchPriceChangeConfirmationFlow(a: Activity, p: PriceChangeFlowParams, l: PriceChangeConfirmationListener) =
            throw UnsupportedOperationException()
        override fun endConnection() {}
    }

    private fun buyCoinsIn(purchaseState: Int): AddActivity {
        BillingRepository.clientFactory = { _, listener -> FakeStore(listener, purchaseState) }
        // Clears the cached chatProducts, so the coin list is built from what the activity loads
        // in this run.
        CommonConfig.getInstance().chatProducts = null
        val activity = Robolectric.buildActivity(AddActivity::class.java).setup().get()
        // Waits until the coin list has an adapter, then idles the main looper so any queued
        // main-thread work runs before a row is picked.
        StubServer.await { activity.findViewById<RecyclerView>(R.id.coin_list)?.adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        // Child 1 is the second row on screen; clicking it starts the purchase through FakeStore.
        activity.findViewById<RecyclerView>(R.id.coin_list).getChildAt(1).performClick()
        // Idling again runs whatever the purchase callback posted to the main thread, such as the
        // result popup.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Keeps only reports of kind purchase; the count before and after a test shows whether a
     * purchase was sent.
     */
    private fun purchaseReports() = JsonParser.parseString(StubServer.call("GET", "/test/reports", null))
        .asJsonObject["reports"].asJsonArray.map { it.asJsonObject }.filter { it["kind"].asString == "purchase" }

    /**
     * Title of the PopupWindow most recently shown in the application.
     */
    private fun popupTitle() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        .findViewById<TextView>(R.id.title).text.toString()

    @Test
    fun aPendingPurchaseEndsUnpaidAndIsNotReported() {
        // Counted first, because earlier tests in the class may already have left purchase
        // reports.
        val reported = purchaseReports().size
        // State 4 is pending: the popup must read Failed and the number of purchase reports must
        // not change.
        buyCoinsIn(4)
        assertEquals("Failed", popupTitle())
        assertEquals(reported, purchaseReports().size)
    }

    @Test
    fun aPaidPurchaseIsReportedAndTheBackendRefusesWhatItCannotVerify() {
        // State 0 is the paid case: the report is sent, yet the balance and the coins_num label
        // both stay 0 because the backend does not verify this purchase.
        val activity = buyCoinsIn(0)
        StubServer.await { purchaseReports().isNotEmpty() }
        assertEquals("coins_600", purchaseReports()[0]["sku"].asString)
        assertEquals("GPA.7", purchaseReports()[0]["orderId"].asString)
        // Lets the main thread apply the backend's answer before the balance is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, CommonConfig.getInstance().coinBalance)
        assertEquals("0", activity.findViewById<TextView>(R.id.coins_num).text.toString())
    }
}
