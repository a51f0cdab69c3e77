/*
 * Tests MatchActivity and its MatchFragmentNew against StubServer: cards, next, like, the daily
 * cap on like messages, a WhatsApp number for coins, the recharge countdown and the exit prompt.
 * open waits for a positive daily hello limit, builds the activity and waits for the card's name
 * view. until polls a condition for up to ten seconds, advancing the main looper as it goes. A
 * like is checked in two places: the server's user record and ChatItem rows of type "like" in the
 * GreenDao session.
 */
package com.example.match.hunt

import android.os.Looper
import android.widget.TextView
import com.example.config.CacheManager
import com.example.config.CommonConfig
import com.example.config.coin.AddActivity
import com.example.config.DeviceIdHolder
import com.example.config.config.AppPrefs
import com.example.config.model.util.GreenDaoManager
import com.example.match.R
import com.example.other.author.AuthorDetailActivity
import com.livechat.videochat.ukulive.StubServer
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hunt screen against the backend stand-in: cards, next, like and the daily like messages. */
@RunWith(RobolectricTestRunner::class)
class MatchActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * After each test the GirlRepository singleton is dropped and StubServer.start runs again
     * before the next test.
     */
    @After
    fun reset() {
        GirlRepository.instance = null
        StubServer.start()
    }

    private lateinit var activity: MatchActivity
    private lateinit var fragment: MatchFragmentNew

    /**
     * Fails with "timed out" once ten seconds of wall time pass. Each round moves the looper's
     * clock 50 ms forward so delayed posts and timers run, and the 10 ms sleep gives other threads
     * time to deliver.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun open() {
        until { CommonConfig.getInstance().dailyHelloLimit > 0 }
        activity = Robolectric.buildActivity(MatchActivity::class.java).setup().get()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as MatchFragmentNew
        until { fragment.view?.findViewById<TextView>(R.id.card_name) != null }
    }

    private fun card(): String = fragment.requireView().findViewById<TextView>(R.id.card_name).text.toString()

    private fun click(id: Int) = fragment.requireView().findViewById<android.view.View>(id).performClick()

    /**
     * Counts every stored ChatItem whose msgType is "like", across all authors.
     */
    private fun likeMessages() = GreenDaoManager.getInstance().getmDaoSession().chatItemDao.loadAll().count { it.msgType == "like" }

    /**
     * Raw JSON of this device's user, compared as text to tell when a like has been recorded.
     */
    private fun liked(): String = StubServer.call("GET", "/test/user?deviceId=" + DeviceIdHolder.getDeviceId(), null)

    /** Likes the girl on top (the like reaches the stand-in, her profile opens), then the next one comes. */
    private fun likeAndNext() {
        // Waits for the server record to change and for AuthorDetailActivity to be started before
        // pressing next, so each like completes before the following card shows.
        val name = card()
        val before = liked()
        click(R.id.card_heart)
        until { liked() != before }
        until { shadowOf(activity).nextStartedActivity?.component?.className == AuthorDetailActivity::class.java.name }
        click(R.id.card_next)
        until { card() != name }
    }

    @Test
    fun showsACardAndNextMovesOn() {
        open()
        assertEquals("Mila, 23", card())
        click(R.id.card_next)
        until { card() == "Ana, 25" }
    }

    @Test
    fun likeReachesTheStandInAndStoresTheLikeMessage() {
        open()
        click(R.id.card_heart)
        // The first card has id 1001, so the like must add that id to the liked list and store
        // exactly one like message.
        until { liked().contains("\"liked\": [\"1001\"]") && likeMessages() == 1 }
        val message = GreenDaoManager.getInstance().getmDaoSession().chatItemDao.loadAll().single { it.content.contains("I liked you") }
        assertEquals("1001", message.dbAuthorId)
    }

    @Test
    fun likeMessagesStopAtTheDailyCap() {
        open()
        // With the cap lowered to 2 after open, three likes must store only two messages. The
        // sleep and idle after reaching two give a late third message the chance to appear before
        // the count is checked again.
        CommonConfig.getInstance().dailyHelloLimit = 2
        repeat(3) { likeAndNext() }
        until { likeMessages() == 2 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, likeMessages())
    }

    @Test
    fun aNewDayStartsTheCountAgain() {
        // Stores three sent hellos with a last-send time one day (86,400,000 ms) back, so two new
        // likes must still produce two messages.
        CacheManager.getInstance().putInt(AppPrefs.UserPrefKeys.sendHelloCountKey, 3, true)
        CacheManager.getInstance().putLong(AppPrefs.UserPrefKeys.sendHelloLastTimeKey,
            System.currentTimeMillis() - 86_400_000L, true)
        open()
        likeAndNext()
        likeAndNext()
        until { likeMessages() == 2 }
    }

    @Test
    fun whatsappIsGivenForCoinsOnly() {
        open()
        click(R.id.card_whatsapp)
        until { shadowOf(activity).nextStartedActivity?.component?.className == AddActivity::class.java.name }
        // The first tap without coins opens the store. After the server grants 100 coins, a second
        // tap must replace the button's text with the number.
        StubServer.call("POST", "/test/grant", "deviceId=" + DeviceIdHolder.getDeviceId() + "&coins=100")
        click(R.id.card_whatsapp)
        until { fragment.requireView().findViewById<TextView>(R.id.card_whatsapp).text.toString() == "+15550001001" }
    }

    @Test
    fun rechargeCountsDownTheOfferAndOffersIt() {
        // lastSku must be set before the screen opens. The recharge text must then reach the
        // hh:mm:ss form, and a click must show the offer popup.
        until { CommonConfig.getInstance().lastSku != null }
        open()
        val recharge = fragment.requireView().findViewById<TextView>(R.id.match_recharge)
        until { recharge.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }
        recharge.performClick()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun backAsksBeforeLeaving() {
        open()
        // Back shows a confirmation popup, and its exit_ok button must finish the activity.
        activity.onBackPressed()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<android.view.View>(R.id.exit_ok).performClick()
        assertTrue(activity.isFinishing)
    }
}
