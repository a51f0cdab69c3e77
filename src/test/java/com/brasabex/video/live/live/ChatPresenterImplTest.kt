/*
 * Drives ChatPresenterImpl through a recording LiveView in which only appendMessage,
 * appendMessages and offerStore keep anything, and every other callback is empty. The free-message
 * allowance, the feature price and the coin balance live in the shared CommonConfig instance, so
 * each test sets the values it needs before it builds a presenter. api.base.url is set before each
 * test and cleared after it, so no later test inherits that address.
 */
package com.brasabex.video.live.live

import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.model.ChatItem
import com.example.config.model.HistoryListModel
import com.example.config.model.VideoCallBean
import com.example.config.model.gift.GiftModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The presenter's free-message counter and coin rules (no server: its requests fail quietly). */
@RunWith(RobolectricTestRunner::class)
class ChatPresenterImplTest {
    private class Screen : LiveView<LivePresenter> {
        /**
         * The ChatPresenterImpl constructor assigns this; reading it before the constructor runs
         * would throw UninitializedPropertyAccessException.
         */
        override lateinit var presenter: LivePresenter
        val shown = ArrayList<ChatItem>()
        val page = ArrayList<ChatItem>()
        var storeOffered = false
        override fun showLoadingDialog() {}
        override fun hideLoadingDialog() {}
        override fun showMatchedGirl(videoCallBean: VideoCallBean) {}
        override fun openMatchChat(videoCallBean: VideoCallBean) {}
        override fun appendMessages(messages: MutableList<ChatItem>, hasMore: Boolean) { page.addAll(messages) }
        override fun appendMessage(message: ChatItem) { shown.add(message) }
        override fun showGiftButton() {}
        override fun showHistory(historyList: ArrayList<ChatItem>) {}
        override fun showMoreMessages(messages: MutableList<ChatItem>, hasMore: Boolean) {}
        override fun showLiked() {}
        override fun offerStore() { storeOffered = true }
        override fun showNobodyMatched() {}
        override fun showFreeMatchesLeft(count: Int) {}
        override fun showCallInfo(callInfo: VideoCallBean) {}
    }

    @Before
    fun noServer() {
        System.setProperty("api.base.url", "http://127.0.0.1:9/")
    }

    @After
    fun clear() {
        System.clearProperty("api.base.url")
    }

    /**
     * Each call makes a new Screen and a new presenter, so the counts checked below come from
     * state kept outside any one presenter instance.
     */
    private fun presenterFor(authorId: String): LivePresenter {
        val screen = Screen()
        ChatPresenterImpl(screen)
        screen.presenter.setAuthorId(authorId)
        screen.presenter.loadHistory(authorId)
        return screen.presenter
    }

    @Test
    fun freeMessagesAreCountedPerGirlThenTheChatPriceIsNeeded() {
        val config = CommonConfig.getIns()
        config.loadUserChatInfo()
        // Trace with one free message, price 10 and balance 9: girl 1001 starts at 1 and spends
        // it; a new presenter for 1001 sees 0 and cannot spend; 9 < 10 fails the price check, and
        // 10 passes it, so a balance equal to the price is enough; girl 1002 still has her own 1.
        config.freeMessages = 1
        config.setFeaturePrice("coinsPerChat", 10)
        config.coinBalance = 9
        val first = presenterFor("1001")
        assertEquals(1, first.getMessageCount())
        assertTrue(first.useFreeMessage())

        val again = presenterFor("1001")
        assertEquals(0, again.getMessageCount())
        assertFalse(again.useFreeMessage())
        assertFalse(again.hasCoinsForChat())
        config.coinBalance = 10
        assertTrue(again.hasCoinsForChat())
        assertEquals(1, presenterFor("1002").getMessageCount())
    }

    @Test
    fun aGiftAboveTheBalanceIsRefusedAndOffersTheStore() {
        CommonConfig.getIns().coinBalance = 5
        val screen = Screen()
        ChatPresenterImpl(screen)
        // A 20-coin gift against a balance of 5 must open the store and add nothing to the chat.
        screen.presenter.sendGift(GiftModel().apply { coins = 20 })
        assertTrue(screen.storeOffered)
        assertTrue(screen.shown.isEmpty())
    }

    @Test
    fun theFirstPageAfterAResetShowsOwnMessagesUnderATimeHeader() {
        val screen = Screen()
        ChatPresenterImpl(screen)
        screen.presenter.setAuthorId("7001")
        // The true argument is the reset the test name refers to, so the next page counts as the
        // first one.
        screen.presenter.loadHistory("7001", true)
        fun item(id: Long, from: String, to: String) = ChatItem().apply {
            this.id = id; fromId = from; toId = to; msgType = "text"; content = "hi"; sendTime = System.currentTimeMillis()
        }
        val me = DeviceIdHolder.deviceId
        // The page arrives newest first, 700008 from the girl and then 700007 from this device.
        // The screen must get a timeline header and then both messages, oldest first.
        screen.presenter.requestHistory("7001", 0, HistoryListModel().apply {
            itemList = arrayListOf(item(700008, "7001", me), item(700007, me, "7001"))
        })
        (screen.presenter as ChatPresenterImpl).chatItemDao.deleteByKeyInTx(700007L, 700008L)
        assertEquals(listOf("timeline", "text", "text"), screen.page.map { it.msgType })
        assertEquals(listOf(700007L, 700008L), screen.page.drop(1).map { it.id })
    }
}
