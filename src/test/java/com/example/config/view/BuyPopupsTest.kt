/*
 * Opens the coin buy popup and the limited-offer popup from ViewUtils on top of AddActivity, with
 * StubServer started once for the class. host builds the store and waits until CommonConfig holds
 * chat products before returning. Each popup is shown at the window's decor view, and its content
 * is read back through Robolectric's latest popup window. One test checks that buying a pack fails
 * without paying and keeps the balance; the other checks that the offer shows the last SKU with a
 * ticking countdown.
 */
package com.example.config.view

import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.config.BillingRepository
import com.example.config.CommonConfig
import com.example.config.R
import com.example.config.ViewUtils
import com.example.config.coin.AddActivity
import com.livechat.videochat.ukulive.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The buy popup and the limited offer, opened on a screen of the app (the store). */
@RunWith(RobolectricTestRunner::class)
class BuyPopupsTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    private fun host(): AddActivity {
        val activity = Robolectric.buildActivity(AddActivity::class.java).setup().get()
        StubServer.await { CommonConfig.getInstance().chatProducts != null }
        return activity
    }

    @Test
    fun theCoinPageOfTheBuyPopupListsThePacksAndABuyEndsUnpaid() {
        val activity = host()
        // Set by buyFailed. buySuccess throws instead, so any reported payment fails the test.
        var failure: String? = null
        val popup = ViewUtils.createCoinBuyPopup(
            activity, "test", 1, 0, "coinsPerChat",
            object : ViewUtils.ClickCallBack { override fun enoughClick(number: Int) {} },
            object : ViewUtils.PopDismissListener { override fun onDismiss() {} },
            object : BillingRepository.BuyCallBack {
                override fun buySuccess(type: Int) = throw AssertionError("paid without a store")
                override fun buyFailed(reason: String) { failure = reason }
            },
            "", "", "", "chat_locked", "1001", "", "", "", 0
        )!!
        // Idling the main looper lets the popup's list lay out its rows before they are read.
        popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val coins = content.findViewById<RecyclerView>(R.id.coin_list_pop)
        assertEquals("600 + 100 Coins", coins.getChildAt(1).findViewById<TextView>(R.id.sku_name).text.toString())
        // Clicking the second pack starts a buy. After idling, buyFailed must have fired, a dialog
        // titled Failed must be showing, and the popup's coin count must still read "coins: 0".
        coins.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotEquals(null, failure)
        assertEquals("Failed", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString())
        assertEquals("coins: 0", content.findViewById<TextView>(R.id.coin_num).text.toString())
        popup.dismiss()
    }

    @Test
    fun theOfferShowsTheLastSkuWithARunningCountdown() {
        val activity = host()
        // The !! throws if no last SKU has been stored by the time host returns.
        val sku = CommonConfig.getInstance().lastSku!!
        ViewUtils.createSkuPopup(activity, sku, "test", "-1") { }
            .showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("VIP 1 week special", content.findViewById<TextView>(R.id.sku_name).text.toString())
        val time = content.findViewById<TextView>(R.id.time_tv)
        val first = time.text.toString()
        // The countdown is expected to start just under a day, so the first reading is 23:59 and
        // some seconds; the first argument prints the actual text if the match fails.
        assertTrue(first, first.matches(Regex("23:59:\\d\\d")))
        // Moving the looper's clock three seconds forward runs the timer's delayed ticks, and the
        // shown time must change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotEquals(first, time.text.toString())
    }
}
