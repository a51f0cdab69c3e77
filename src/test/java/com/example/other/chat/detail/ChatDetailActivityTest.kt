/*
 * Drives the chat screen under Robolectric against StubServer. Helpers post messages from a girl,
 * grant coins, read the server's coin count and stored history, and open the activity only once
 * its presenter and the config have loaded. Other helpers lay out the list and send text. Each
 * test then checks three places that must agree: what the rows show, what the local repository or
 * cache holds, and what the server recorded. The server starts once for the class and is started
 * again after every test. Popups, dialogs and the default locale are reset after every test,
 * because later tests read the latest popup or dialog and translation depends on the locale.
 */
package com.example.other.chat.detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.HashUtil
import com.example.config.NetworkHub
import com.example.config.coin.AddActivity
import com.example.config.model.translate.TranslateCacheModelDao
import com.example.config.model.util.GreenDaoManager
import com.example.other.ChatImageActivity
import com.example.other.R
import com.google.gson.JsonParser
import com.livechat.videochat.ukulive.StubServer
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder

/** The chat screen against the backend stand-in: history, sending, paywall, WhatsApp, translation, photos. */
@RunWith(RobolectricTestRunner::class)
class ChatDetailActivityTest {

    companion object {
        /**
         * Class-level start and stop bracket every test, while resetServer calls start again
         * between tests.
         */
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * Read on each use, so every request in a test carries the device id that the app itself
     * sends.
     */
    private val dev get() = DeviceIdHolder.getDeviceId()

    /** Animations end at once: the flying hearts would otherwise keep the main looper busy without end. */
    @Before
    fun noAnimations() {
        // The method is looked up by reflection and invoked with a null receiver because it is
        // static; a scale of 0 makes every animator finish at once.
        android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
    }

    @After
    fun resetServer() {
        // Dismissed here because the next test reads latestPopup and getLatestDialog, and a window
        // left open by this test would satisfy its waits too early.
        latestPopup()?.dismiss()
        ShadowDialog.getLatestDialog()?.dismiss()
        // Translation tests switch the default locale to Spanish, so it is set back before the
        // next test.
        java.util.Locale.setDefault(java.util.Locale.US)
        StubServer.start()
    }

    /**
     * The JSON content is URL-encoded because it travels in a form body, where a raw quote, brace,
     * ampersand or equals sign could split or break the fields; msgType defaults to text and photo
     * tests pass image.
     */
    private fun girlSays(author: String, json: String, type: String = "text") = StubServer.call(
        "POST", "/test/message",
        "deviceId=$dev&authorId=$author&msgType=$type&content=" + URLEncoder.encode(json, "UTF-8")
    )

    /**
     * Adds coins to this device's account on the server; the app only sees them after it reloads
     * its config or messages.
     */
    private fun grant(coins: Int) = StubServer.call("POST", "/test/grant", "deviceId=$dev&coins=$coins")

    /**
     * Reads data.coins from the server's user record, which is the balance after the app's
     * charges, not the balance cached in CommonConfig.
     */
    private fun serverCoins() = JsonParser.parseString(StubServer.call("GET", "/test/user?deviceId=$dev", null))
        .asJsonObject["data"].asJsonObject["coins"].asInt

    /**
     * The nickname given here is only the intent extra; openingAChatShowsItsStoredHistory expects
     * the title from the loaded data instead.
     */
    private fun open(author: String, type: String = "mock"): ChatDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity::class.java)
            .putExtra(ChatDetailActivity.AUTHOR_ID_KEY, author)
            .putExtra(ChatDetailActivity.NICKNAME_KEY, "Girl $author")
            .putExtra(ChatDetailActivity.TYPE_KEY, type)
        val activity = Robolectric.buildActivity(ChatDetailActivity::class.java, intent).setup().get()
        // Opening is complete only when all three hold: loading has finished, the free-message
        // count is known (a value below zero means it is not loaded yet), and the config has a
        // WhatsApp cost above zero, which tapWhatsapp relies on.
        StubServer.await {
            !activity.presenter.isLoading() && activity.presenter.getRemainTimes() >= 0 && CommonConfig.getIns().getWhatsappCost() > 0
        }
        return activity
    }

    /**
     * The popup window last shown through the shadow application, or null if none has been shown.
     */
    private fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    private fun list(activity: ChatDetailActivity) = activity.findViewById<RecyclerView>(R.id.list)

    /** The texts the rows show (message text and translation line). */
    private fun shown(activity: ChatDetailActivity, id: Int = R.id.name): List<String> {
        val rv = list(activity)
        // An exact 480 by 4000 pixel measure and layout binds as many rows as fit, so later
        // messages are read too; rows without the given view id are dropped by mapNotNull.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 4000)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    private fun send(activity: ChatDetailActivity, text: String) {
        Thread.sleep(1100) // the send button takes one tap a second
        activity.findViewById<EditText>(R.id.edit_msg).setText(text)
        activity.findViewById<View>(R.id.send).performClick()
    }

    /**
     * Reads the first 20 items of the server's history for the author, blocking the test thread,
     * so checks see what the server stored rather than what the screen shows.
     */
    private fun history(author: String) =
        NetworkHub.Analytics.instance.getChatHistory(0, 20, 0, 0L, author).blockingFirst()

    @Test
    fun openingAChatShowsItsStoredHistory() {
        // Posted before the screen opens, so the message reaches the screen through the history
        // load and not through a later poll.
        girlSays("1001", """{"type":"text","text":"Hi, I am Mila"}""")
        val activity = open("1001")
        StubServer.await { shown(activity).contains("Hi, I am Mila") }
        assertEquals("Mila", activity.findViewById<TextView>(R.id.title_top).text.toString())
        // The local repository must hold the loaded message as well as the list showing it.
        assertTrue(ChatRepository.getInstance().messages("1001").any { it.content!!.contains("Hi, I am Mila") })
    }

    @Test
    fun sendingATextStoresItHereAndThereAndSpendsAFreeMessage() {
        val activity = open("1002")
        // A fresh author starts with three free messages.
        assertEquals(3, activity.presenter.getRemainTimes())
        send(activity, "hello Ana")
        // The count drops only after the send goes through, so this wait also covers the server
        // round trip.
        StubServer.await { activity.presenter.getRemainTimes() == 2 }
        assertTrue(shown(activity).contains("hello Ana"))
        assertTrue(history("1002").itemList.any { it.content!!.contains("hello Ana") })
        // A non-null id marks the local copy as the stored one and not only the row shown while
        // sending.
        assertTrue(ChatRepository.getInstance().messages("1002").any { it.id != null && it.content!!.contains("hello Ana") })
        assertEquals("2 free messages left", activity.findViewById<EditText>(R.id.edit_msg).hint.toString())
        assertEquals("", activity.findViewById<EditText>(R.id.edit_msg).text.toString())
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val activity = open("1003")
        val rows = list(activity).adapter!!.itemCount
        send(activity, "")
        // The condition is already true, so this only passes through StubServer.await before the
        // row count is compared again.
        StubServer.await { true }
        assertEquals(rows, list(activity).adapter!!.itemCount)
        assertTrue(history("1003").itemList.isEmpty())
    }

    @Test
    fun pastTheFreeMessagesASendNeedsCoinsElseTheStoreOpens() {
        val activity = open("1004")
        // Three free sends take the remaining count from 3 to 2, 1 and 0; each waits for its drop
        // before the next send.
        for (i in 1..3) {
            send(activity, "free $i")
            StubServer.await { activity.presenter.getRemainTimes() == 3 - i }
        }
        assertFalse(activity.presenter.isFreeChat())

        // The fourth send has neither free messages nor coins, so either the store popup or a pay
        // dialog must show, the text stays in the input, and the server still holds 3 messages.
        send(activity, "paid one")
        StubServer.await { latestPopup()?.isShowing == true || ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("paid one", activity.findViewById<EditText>(R.id.edit_msg).text.toString())
        assertEquals(3, history("1004").itemList.size)

        grant(100)
        // Reloading messages is what brings the 100 granted coins into CommonConfig.
        activity.presenter.loadMessages("mock")
        StubServer.await { CommonConfig.getIns().getCoinBalance() == 100 }
        assertTrue(activity.presenter.isChatUnlocked())
        send(activity, "paid one")
        StubServer.await { history("1004").itemList.size == 4 }
        // The paid message took 10 coins: 100 granted, 90 left.
        assertEquals(90, serverCoins())
    }

    private fun tapWhatsapp(activity: ChatDetailActivity) {
        // The lock icon shows only after loading; clicking it earlier would not start the unlock.
        StubServer.await { activity.findViewById<View>(R.id.whatapp_need_coin).visibility == View.VISIBLE }
        activity.findViewById<ImageView>(R.id.whatapp_need_coin).performClick()
        // short of coins, the config's pay alert comes first; its options open the store
        if (!CommonConfig.getIns().isCoinsEnough(CommonConfig.WHATSAPP)) {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_option).performClick()
        }
        // With or without enough coins, a popup with a buy button ends the flow and its button is
        // tapped.
        StubServer.await { latestPopup()?.isShowing == true }
        latestPopup()!!.contentView.findViewById<View>(R.id.buy_btn).performClick()
    }

    @Test
    fun withCoinsAWhatsappUnlockShowsTheNumber() {
        grant(60)
        val activity = open("1005")
        // The grant only counts once the config balance shows it, since tapWhatsapp checks that
        // balance to decide whether the pay alert comes first.
        StubServer.await { CommonConfig.getIns().getCoinBalance() == 60 }
        tapWhatsapp(activity)
        StubServer.await { activity.findViewById<View>(R.id.whatapp_account_layout).visibility == View.VISIBLE }
        assertEquals("+15550001005", activity.findViewById<TextView>(R.id.whatapp_account).text.toString())
        // The unlock took 50 coins: 60 granted, 10 left.
        assertEquals(10, serverCoins())
    }

    @Test
    fun withoutCoinsAWhatsappUnlockOpensTheStore() {
        val activity = open("1006")
        tapWhatsapp(activity)
        // The condition is already true, so this only passes through StubServer.await before the
        // screen is checked.
        StubServer.await { true }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.whatapp_account_layout).visibility)
        // The store popup is still showing, the account stays hidden, and the server balance stays
        // at 0, so nothing was charged.
        assertTrue(latestPopup()!!.isShowing)
        assertEquals(0, serverCoins())
    }

    @Test
    fun translateSwitchesAMessageThroughTheTranslationCallAndCache() {
        // With Spanish as the default locale, the translation expected below is the Spanish one.
        java.util.Locale.setDefault(java.util.Locale("es"))
        girlSays("1007", """{"type":"text","text":"hello love"}""")
        val activity = open("1007")
        StubServer.await { shown(activity).contains("hello love") }
        activity.findViewById<View>(R.id.translate_switch).performClick()
        // The translated text is read from the translate_switch view of the row and not from the
        // message text.
        StubServer.await { shown(activity, R.id.translate_switch).contains("hola amor") }
        val cache = GreenDaoManager.getInstance().getmDaoSession().translateCacheModelDao.queryBuilder()
            .where(TranslateCacheModelDao.Properties.MsgMd5.eq(HashUtil.md5("hello love"))).list()
        assertEquals(listOf("hola amor"), cache.map { it.translateStr })
    }

    @Test
    fun aTranslationThatEndsAfterItsRowWasReusedLeavesTheOtherMessageAlone() {
        java.util.Locale.setDefault(java.util.Locale("es"))
        girlSays("1009", """{"type":"text","text":"thanks handsome"}""")
        // Eight more messages give more rows than the 200-pixel window set below can show, so rows
        // have to be recycled.
        repeat(8) { girlSays("1009", """{"type":"text","text":"good morning"}""") }
        val activity = open("1009")
        StubServer.await { shown(activity).count { it == "good morning" } == 8 }
        val rv = list(activity)
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.name)?.text == "thanks handsome" }
        row.findViewById<View>(R.id.translate_layout).performClick()
        // The user scrolls on before the answer comes, and the row is reused for another message.
        val at = rv.getChildViewHolder(row).adapterPosition
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 200)
        // The list scrolls 10 pixels at a time, up to 300 times, while the row is detached or
        // still bound to its first position; scrolling stops once that view shows a different
        // message.
        repeat(300) { if (row.parent !== rv || rv.getChildViewHolder(row).adapterPosition == at) rv.scrollBy(0, 10) }
        val cache = GreenDaoManager.getInstance().getmDaoSession().translateCacheModelDao.queryBuilder()
            .where(TranslateCacheModelDao.Properties.MsgMd5.eq(HashUtil.md5("thanks handsome")))
        // The cache write marks the end of the translation call, even though the row now belongs
        // to another message.
        StubServer.await { cache.list().isNotEmpty() }
        Thread.sleep(300)
        // The sleep and looper idle let any UI update posted by the translation result run before
        // the row is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("gracias guapo", cache.list()[0].translateStr)
        assertEquals("good morning", row.findViewById<TextView>(R.id.name).text)
        // The reused row keeps the other message and its untranslated prompt, while the
        // translation still reaches the cache.
        assertEquals("click to translate", row.findViewById<TextView>(R.id.translate_switch).text)
    }

    @Test
    fun aPhotoOpensFullScreenAndALockedOneNeedsCoins() {
        // The image URL points at StubServer's media path, taken from the api.base.url system
        // property.
        val url = System.getProperty("api.base.url") + "media/g1008_photo1.png"
        girlSays("1008", """{"type":"image","imageUrl":"$url"}""", "image")
        val activity = open("1008")
        // shown is called only for its layout pass; the wait ends when two rows are bound, the
        // second holding the photo.
        StubServer.await { shown(activity); list(activity).childCount == 2 }
        list(activity).getChildAt(1).findViewById<View>(R.id.img).performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ChatImageActivity::class.java.name, preview.component!!.className)
        // The preview is built from the exact intent the chat started, so it gets the chat item
        // the chat passed.
        val image = Robolectric.buildActivity(ChatImageActivity::class.java, preview).setup().get()
        assertEquals(View.VISIBLE, image.findViewById<View>(R.id.image).visibility)
        assertEquals(View.GONE, image.findViewById<View>(R.id.unlock).visibility)

        // A copy of the intent whose chat item is rewritten as a locked image that costs 20 coins;
        // the unlocked preview above is left unchanged.
        val locked = Intent(preview).putExtra("data", preview.getSerializableExtra("data").let {
            val item = it as com.example.config.model.ChatItem
            item.content = """{"type":"image","locked":true,"coins":20,"cover":"$url"}"""
            item
        })
        val lockedPreview = Robolectric.buildActivity(ChatImageActivity::class.java, locked).setup().get()
        lockedPreview.findViewById<View>(R.id.unlock).performClick()
        // takeIf turns any other started activity into null, so the assertion passes only when the
        // unlock opens AddActivity.
        assertNotNull(shadowOf(lockedPreview).nextStartedActivity.takeIf { it.component!!.className == AddActivity::class.java.name })
    }
}
