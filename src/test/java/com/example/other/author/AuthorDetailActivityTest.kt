/*
 * Tests AuthorDetailActivity, which shows a girl's profile through AuthorFragment, against
 * StubServer started once for the class. openProfile builds the activity from an intent carrying
 * the id, an id-based udid and the chatGirl type. It keeps the controller in screen and waits
 * until the post list has items. backendUser and reports read the server's JSON back, to check
 * what reached it. Two tests drive VideoAdapter directly, to check how locking limits the posts it
 * shows.
 */
package com.example.other.author

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.NetworkHub
import com.example.config.model.Girl
import com.example.config.model.Video
import com.example.other.R
import com.example.other.newplay.play.PlayActivityNew
import com.example.other.newplay.play.PlayBundleKeys
import com.example.other.play.PlayVideoNewActivity
import com.google.gson.JsonParser
import com.livechat.videochat.ukulive.StubServer
import im.zego.zegoexpress.constants.ZegoRoomState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AuthorDetailActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()

        /** The user as the stand-in holds it. */
        fun backendUser() = JsonParser.parseString(
            StubServer.call("GET", "/test/user?deviceId=" + DeviceIdHolder.getDeviceId(), null)
        ).asJsonObject["data"].asJsonObject
    }

    /**
     * Kept so a test can pause, stop and destroy the first screen before opening another.
     */
    private var screen: ActivityController<AuthorDetailActivity>? = null

    /** A girl's page (Mila's, 1001, unless said) opened the way the like lists open it, once her posts arrived. */
    private fun openProfile(id: String = "1001"): AuthorDetailActivity {
        val extras = Bundle()
        extras.putString(AuthorFragment.getIdKey(), id)
        // The udid is "u" plus the id, so "u1001" for the default.
        extras.putString(AuthorFragment.getUdidKey(), "u$id")
        extras.putString(AuthorFragment.getTypeKey(), "chatGirl")
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthorDetailActivity::class.java)
        screen = Robolectric.buildActivity(AuthorDetailActivity::class.java, intent.putExtras(extras)).setup()
        val activity = screen!!.get()
        // Counts 0 while the list has no adapter yet. The idle afterwards binds rows, so view
        // holders can be looked up by position.
        StubServer.await { (activity.findViewById<RecyclerView>(R.id.list).adapter?.itemCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Casts whatever fragment sits in R.id.container and throws if it is not an AuthorFragment.
     */
    private fun AuthorDetailActivity.fragment() = supportFragmentManager.findFragmentById(R.id.container) as AuthorFragment

    @Test
    fun profileShowsHerDataFromTheBackend() {
        // With reviewLevel 1 the first post stays unmasked and the later ones are locked, so
        // position 0 has no mask and position 1 shows a lock.
        CommonConfig.getInstance().reviewLevel = 1
        val activity = openProfile()
        assertEquals("\u2640 23", activity.findViewById<TextView>(R.id.age).text.toString())
        assertEquals("Hi, I am Mila from US.", activity.findViewById<TextView>(R.id.girl_desc).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // two photos and a video; she is locked, so the posts from reviewLevel on are masked
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mask).visibility)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.lock).visibility)
    }

    @Test
    fun profileShowsHerGiftsLikesLevelAndReplyRate() {
        val activity = openProfile("1003")
        assertEquals("226", activity.findViewById<TextView>(R.id.like_num).text.toString())
        assertEquals("Lv3", activity.findViewById<TextView>(R.id.level).text.toString())
        assertEquals("74%", activity.findViewById<TextView>(R.id.reply).text.toString())
        val gifts = activity.findViewById<RecyclerView>(R.id.gift_list)
        assertEquals(2, gifts.adapter!!.itemCount)
        // The first gift row shows its count, 3 here, after a sign character.
        assertEquals("\u00d7 3", gifts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.price).text.toString())
    }

    @Test
    fun aVideoCallAndAnInCallMessageFromHerPageReachTheBackendAsHer() {
        // Grants 100 coins on the server and refetches config. It then waits until the call price
        // of 60 and the balance of 100 have both arrived before opening the page.
        StubServer.call("POST", "/test/grant", "deviceId=" + DeviceIdHolder.getDeviceId() + "&coins=100")
        CommonConfig.getInstance().fetchConfig()
        StubServer.await { CommonConfig.getInstance().videoCallCoins == 60 && CommonConfig.getInstance().coinBalance == 100 }
        val activity = openProfile()
        activity.findViewById<View>(R.id.video_call).performClick()
        // The call screen is built from the intent the page started. It must reach a connected
        // Zego room, and the server must log a call report for author 1001, before the message is
        // typed.
        val call = Robolectric.buildActivity(PlayVideoNewActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        StubServer.await { call.get().roomState == ZegoRoomState.CONNECTED }
        StubServer.await { reports().any { it["kind"].asString == "call" && it["authorId"].asString == "1001" } }
        call.get().findViewById<EditText>(R.id.chat_input).setText("hello Mila")
        call.get().findViewById<View>(R.id.send).performClick()
        // The in-call message is found through 1001's chat history fetched with NetworkHub,
        // blocking on the first emission each poll.
        StubServer.await {
            NetworkHub.Analytics.instance.getChatHistory(0, 20, 0, 0L, "1001").blockingFirst().itemList.any { it.content!!.contains("hello Mila") }
        }
        call.destroy()
    }

    /**
     * Each element is a report object with fields such as kind and authorId.
     */
    private fun reports() = JsonParser.parseString(StubServer.call("GET", "/test/reports", null))
        .asJsonObject["reports"].asJsonArray.map { it.asJsonObject }

    @Test
    fun likeReachesTheBackend() {
        val activity = openProfile()
        activity.findViewById<View>(R.id.like).performClick()
        StubServer.await { activity.findViewById<TextView>(R.id.like).text == "Liked" }
        assertTrue(backendUser()["liked"].asJsonArray.any { it.asString == "1001" })
    }

    @Test
    fun whatsappUnlockWithoutCoinsOpensTheStoreAgainAfterOneWasLeftOpenByBack() {
        val activity = openProfile()
        // With a price of 50 and no coins, the click shows the config's pay alert first. Its
        // second option opens the fragment's buy popup, and the server's whatsapp list stays
        // empty.
        CommonConfig.getInstance().setFeaturePrice("coinsPerWhatsapp", 50)
        CommonConfig.getInstance().setCoinBalance(0)
        activity.findViewById<View>(R.id.whatapp_need_coin).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_option).performClick()   // the config's pay alert first
        assertTrue(activity.fragment().buyPopup!!.isShowing)
        assertTrue(backendUser()["whatsapp"].asJsonArray.isEmpty)
        // Back is pressed with the popup open and the screen is torn down. Another girl's page
        // must still open its buy popup afterwards.
        activity.onBackPressed()
        screen!!.pause().stop().destroy()

        val next = openProfile("1002")
        next.findViewById<View>(R.id.whatapp_need_coin).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.second_option).performClick()
        val store = next.fragment().buyPopup!!
        assertTrue(store.isShowing)
        store.dismiss()
    }

    @Test
    fun paidWhatsappShowsTheNumberAndTakesTheCoinsLocally() {
        StubServer.call("POST", "/test/grant", "deviceId=" + DeviceIdHolder.getDeviceId() + "&coins=50")
        val activity = openProfile()
        CommonConfig.getInstance().setFeaturePrice("coinsPerWhatsapp", 50)
        // A balance of 50 equals the price. After the popup is dismissed, onActionSelected is
        // called directly; it must show the number and bring the local balance to 0.
        CommonConfig.getInstance().setCoinBalance(50)
        activity.findViewById<View>(R.id.whatapp_need_coin).performClick()
        activity.fragment().buyPopup!!.dismiss()
        activity.fragment().onActionSelected() // what the popup's go-on button does
        StubServer.await { activity.findViewById<TextView>(R.id.whatapp_account).text == "+15550001001" }
        assertEquals(0, CommonConfig.getInstance().coinBalance)
    }

    @Test
    fun vipUnlocksHerPrivatePosts() {
        StubServer.call("POST", "/test/grant", "deviceId=" + DeviceIdHolder.getDeviceId() + "&vipDays=1")
        CommonConfig.getInstance().reviewLevel = 0
        val activity = openProfile("1002")
        // lastRoomJoinTime is set one day ahead before the private tip is tapped. The test then
        // waits for the presenter's girl to become unlocked.
        CommonConfig.getInstance().lastRoomJoinTime = System.currentTimeMillis() + 86_400_000L
        activity.findViewById<View>(R.id.private_tip).performClick()
        val girl: Girl = activity.fragment().presenter.getGirl()!!
        StubServer.await { !girl.locked }
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Once she is unlocked, the first post must no longer show a lock.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lock).visibility)
    }

    @Test
    fun lockedGirlShowsAtMostFivePosts() {
        val girl = Girl()
        girl.locked = true
        // With eight posts, locked caps itemCount at 5 and unlocking gives all 8. The count
        // follows the girl's current flag rather than the flag she had when the adapter was made.
        val posts = ArrayList((1..8).map { Video() })
        val adapter = VideoAdapter(posts, girl, object : VideoAdapter.VideoActionListener {
            override fun onVideoClicked(video: Video, index: Int) {}
            override fun onPictureClicked(video: Video, index: Int) {}
        })
        assertEquals(5, adapter.itemCount)
        girl.locked = false
        assertEquals(8, adapter.itemCount)
    }

    @Test
    fun aLockedListTakesMoreAndCoverlessPostsWithoutBreaking() {
        val girl = Girl().apply { locked = true }
        // Four posts with empty cover lists plus three appended make seven, but while locked only
        // five rows may be laid out; binding coverless posts must not throw.
        val adapter = VideoAdapter(ArrayList((1..4).map { Video().apply { coverList = arrayListOf() } }), girl, object : VideoAdapter.VideoActionListener {
            override fun onVideoClicked(video: Video, index: Int) {}
            override fun onPictureClicked(video: Video, index: Int) {}
        })
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Measures and lays out by hand at a fixed 480 by 4000 size, because this list is not
        // attached to any window.
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 4000)
        }
        layOut()
        adapter.appendVideos(ArrayList((1..3).map { Video() }))
        layOut()
        assertEquals(5, list.childCount)
    }

    @Test
    fun aPostOpensThePagerOnIt() {
        // reviewLevel 5 is past all three posts, yet the girl stays locked. Clicking the third
        // cover must start PlayActivityNew at index 2 with the locked flag set.
        CommonConfig.getInstance().reviewLevel = 5
        val activity = openProfile()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.item_cover).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayActivityNew::class.java.name, started.component!!.className)
        assertEquals(2, started.getIntExtra(PlayBundleKeys.indexKey(), -1))
        assertTrue(started.getBooleanExtra(PlayBundleKeys.lockedKey(), false))
    }
}
