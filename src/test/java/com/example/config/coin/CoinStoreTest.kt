/*
 * Tests AddActivity, the coin and VIP store, against StubServer, which the companion starts before
 * the class and stops after it. Before each test, the products cached in CommonConfig and in the
 * SkuCatalog lists are cleared. openStore then builds the activity, waits until the coin list has
 * an adapter and drains the main looper. Product names are read from the laid-out RecyclerView
 * rows, so the checks depend on rows being attached, not only on adapter data.
 */
package com.example.config.coin

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.config.BillingRepository
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.R
import com.example.config.coin.log.CoinLogActivity
import com.livechat.videochat.ukulive.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** The coin and VIP store against the backend stand-in; no store answers under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class CoinStoreTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * Runs before each test and is also called by hand in the offline test, so every openStore
     * starts with no products left in CommonConfig or BillingRepository.SkuCatalog.
     */
    @Before
    fun forgetProducts() {
        CommonConfig.getInstance().chatProducts = null
        BillingRepository.SkuCatalog.run { subVipList = ArrayList(); vipList = ArrayList(); coinList = ArrayList() }
    }

    /**
     * An adapter alone does not mean the rows exist, so the looper is idled after the wait to run
     * pending main-thread work before names reads the children.
     */
    private fun openStore(): AddActivity {
        val activity = Robolectric.buildActivity(AddActivity::class.java).setup().get()
        StubServer.await { activity.findViewById<RecyclerView>(R.id.coin_list)?.adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Reads sku_name from each attached child view, so only rows that are laid out are counted; an
     * empty list gives an empty result.
     */
    private fun names(activity: AddActivity, list: Int) = activity.findViewById<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.sku_name).text.toString() }
    }

    @Test
    fun theStoreListsTheBackendsProductsAndABuyEndsUnpaid() {
        val activity = openStore()
        assertEquals(listOf("100 Coins", "600 + 100 Coins"), names(activity, R.id.coin_list))
        assertEquals(listOf("VIP 1 week", "VIP 1 week special"), names(activity, R.id.vip_list))

        val coins = activity.findViewById<TextView>(R.id.coins_num).text.toString()
        // Child 1 is the second coin pack, "600 + 100 Coins" in the list checked above.
        activity.findViewById<RecyclerView>(R.id.coin_list).getChildAt(1).performClick()
        // the billing library answers from its own thread
        StubServer.await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<TextView>(R.id.title) != null }

        // A failed buy must leave the shown balance as it was and send no report whose body
        // mentions "purchase".
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("Failed", popup.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(coins, activity.findViewById<TextView>(R.id.coins_num).text.toString())
        assertFalse(StubServer.call("GET", "/test/reports", null).contains("\"purchase\""))
    }

    @Test
    fun withoutTheBackendTheStoreShowsTheCachedProducts() {
        openStore()
        forgetProducts()
        // The first openStore lets the store keep its products, then the base URL is pointed away
        // from the backend for a second store. The finally block restores the old value; base!!
        // throws if the property was unset.
        val base = System.getProperty("api.base.url")
        System.setProperty("api.base.url", "http://127.0.0.1:9/")
        try {
            val offline = openStore()
            assertEquals(listOf("100 Coins", "600 + 100 Coins"), names(offline, R.id.coin_list))
            assertEquals(listOf("VIP 1 week", "VIP 1 week special"), names(offline, R.id.vip_list))
        } finally {
            System.setProperty("api.base.url", base!!)
        }
    }

    @Test
    fun theCoinRecordListsTheChangesOfTheBalance() {
        // addCoins(20, 0) has to reach the server first, so the test polls the device's user
        // record until its JSON shows 20 coins.
        CommonConfig.getInstance().addCoins(20, 0)
        StubServer.await { StubServer.call("GET", "/test/user?deviceId=${DeviceIdHolder.getDeviceId()}", null).contains("\"coins\": 20") }
        val store = openStore()
        store.findViewById<View>(R.id.coin_record_img).performClick()
        // The record button starts CoinLogActivity. The started intent is taken from the store's
        // shadow and built into a live activity, whose list must end with exactly one row reading
        // +20.
        val record = Robolectric.buildActivity(CoinLogActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
        val list = record.findViewById<RecyclerView>(R.id.coin_log)
        StubServer.await { list.childCount == 1 }
        assertEquals("+20", list.getChildAt(0).findViewById<TextView>(R.id.sku_price).text.toString())
    }
}
