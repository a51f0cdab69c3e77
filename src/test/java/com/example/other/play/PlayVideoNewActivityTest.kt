/*
 * Drives the video call screen under Robolectric as the chat screen opens it, against StubServer.
 * config grants coins and waits until CommonConfig shows the call price of 60 and the expected
 * balance. callFromChat opens the screen and keeps its controller, so the screen can be destroyed
 * after each test. The tests cover a paid call from login to hang-up, the user's own chat lines
 * shown in the call, and two cases where the store is offered and no engine is made: too few coins
 * at the start, and a charge the server refuses.
 */
package com.example.other.play

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.model.ChatItem
import com.example.config.model.Girl
import com.example.config.model.util.GreenDaoManager
import com.example.other.R
import com.google.gson.JsonParser
import com.livechat.videochat.ukulive.StubServer
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoRoomState
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The video call screen as a chat opens it, against the backend stand-in and the engine's stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayVideoNewActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    private val dev get() = DeviceIdHolder.getDeviceId()

    /**
     * Kept so reset can destroy the screen, which ends its call before the next test.
     */
    private var screen: ActivityController<PlayVideoNewActivity>? = null

    @After
    fun reset() {
        screen?.destroy()
        // StubServer is started again after each test, while the class-level start and stop
        // bracket the whole class.
        StubServer.start()
    }

    private fun serverCoins() = JsonParser.parseString(StubServer.call("GET", "/test/user?deviceId=$dev", null))
        .asJsonObject["data"].asJsonObject["coins"].asInt

    /** The server's coins (after a grant) and prices reach the config. */
    private fun config(coins: Int) {
        // The grant is skipped for zero, so config(0) leaves the server balance as it was.
        if (coins > 0) StubServer.call("POST", "/test/grant", "deviceId=$dev&coins=$coins")
        CommonConfig.getIns().fetchConfig()
        // Both values must reach the config, because the screen decides between calling and
        // offering the store from them as soon as it opens.
        StubServer.await { CommonConfig.getIns().videoCallCoins == 60 && CommonConfig.getIns().coinBalance == coins }
    }

    /** Opened as the chat screen opens it. */
    private fun callFromChat(): PlayVideoNewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayVideoNewActivity::class.java)
            .putExtra(PlayVideoNewActivity.DATA_KEY, Girl("1001", "Mila"))
            .putExtra(PlayVideoNewActivity.POSITION_KEY, -1)
            .putExtra(PlayVideoNewActivity.IS_CALL_KEY, true)
            .putExtra(PlayVideoNewActivity.TYPE_KEY, "mock")
            .putExtra(PlayVideoNewActivity.FROM_KEY, "chatDetail")
            .putExtra(PlayVideoNewActivity.UDID_KEY, "u1001")
        // setup runs the activity through create, start and resume before the test looks at it.
        screen = Robolectric.buildActivity(PlayVideoNewActivity::class.java, intent).setup()
        return screen!!.get()
    }

    private fun state(a: PlayVideoNewActivity) = a.findViewById<TextView>(R.id.call_state).text.toString()

    @Test
    fun callLogsInPlaysHerStreamCountsDownAndLogsOutOnHangUp() {
        config(100)
        val a = callFromChat()
        StubServer.await { a.playerState == ZegoPlayerState.PLAYING }
        assertEquals(ZegoRoomState.CONNECTED, a.roomState)
        assertEquals("In call", state(a))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.countdown).visibility)
        // The call charged the 60-coin price at once: 100 granted, 40 left.
        assertEquals(40, serverCoins())
        StubServer.await { StubServer.call("GET", "/test/reports", null).contains("\"kind\": \"call\"") }

        a.findViewById<View>(R.id.hang_up).performClick()
        // Hanging up asks for confirmation in a popup, and only its ok button ends the call.
        a.hangUpPopup!!.findViewById<View>(R.id.ok).performClick()
        StubServer.await { a.roomState == ZegoRoomState.DISCONNECTED }
        assertEquals("Call ended", state(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun theUsersOwnMessagesFromTheChatShowAsMe() {
        val mine = ChatItem()
        // A fromId of -1 with dbAuthorId 1001 stores the line as the user's own message in the
        // chat with 1001; it is inserted before the screen opens so the chat list shown in the
        // call picks it up.
        mine.fromId = "-1"
        mine.dbAuthorId = "1001"
        mine.msgType = "text"
        mine.content = """{"type":"text","text":"hi Mila"}"""
        GreenDaoManager.getInstance().getmDaoSession().chatItemDao.insert(mine)
        val list = callFromChat().findViewById<RecyclerView>(R.id.chat_list)
        // The inserted line is expected as the last row, shown with the Me: prefix.
        val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!
        assertEquals("Me: hi Mila", row.itemView.findViewById<TextView>(R.id.play_chat_text).text.toString())
    }

    @Test
    fun withoutCoinsTheCallOffersTheStore() {
        config(0)
        val a = callFromChat()
        // With no coins the store popup is already showing when setup returns, and no engine is
        // made.
        assertTrue(a.storePopup!!.isShowing)
        assertEquals("Not enough coins for a video call", state(a))
        assertNull(a.zegoEngine)
    }

    @Test
    fun aChargeTheServerRefusesOffersTheStoreInstead() {
        config(100)
        // The -100 grant takes the server balance to zero after the config has seen 100, so the
        // app goes ahead and the server refuses the charge.
        StubServer.call("POST", "/test/grant", "deviceId=$dev&coins=-100")
        val a = callFromChat()
        StubServer.await { a.storePopup != null }
        assertTrue(a.storePopup!!.isShowing)
        assertNull(a.zegoEngine)
        // A refused charge leaves no engine and a disconnected room.
        assertEquals(ZegoRoomState.DISCONNECTED, a.roomState)
    }
}
