/*
 * Calls the app's network layer against StubServer, which runs for the whole class, and checks
 * both the answers and the server's state afterwards. Async calls deliver into a list through
 * into(), and the test waits with StubServer.await until that list fills; other calls block with
 * blockingFirst. Effects on the server are read back from /test/reports, while /test/message and
 * /test/grant change the server's state directly.
 */
package com.example.config

import com.example.config.model.CommonResponse
import com.example.config.model.GirlList
import com.example.config.model.SkuModel
import com.example.config.model.WhatsAppResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.livechat.videochat.ukulive.StubServer
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each call family through NetworkHub (and CommonConfig's calls) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkHubTest {

    companion object {
        @BeforeClass @JvmStatic fun start() { StubServer.start() }
        @AfterClass @JvmStatic fun stop() = StubServer.stop()
    }

    /**
     * Builds an Observer that adds each item to the list and rethrows any error as an
     * AssertionError that carries the cause.
     */
    private fun <T : Any> into(list: MutableList<T>) = object : Observer<T> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: T) { list += t }
        override fun onError(e: Throwable) { throw AssertionError(e) }
        override fun onComplete() {}
    }

    /**
     * All reports the server has recorded, narrowed to the given kind.
     */
    private fun reports(kind: String) = JsonParser.parseString(StubServer.call("GET", "/test/reports", null))
        .asJsonObject["reports"].asJsonArray.map { it.asJsonObject }.filter { it["kind"].asString == kind }

    @Test
    fun atStartTheConfigAndGirlListArriveFromTheBackend() {
        val config = CommonConfig.getInstance()   // the App asked for both when it started
        val server = System.getProperty("api.base.url")!!
        // Waits for both conditions together: ten girls, and a terms URL built from the server
        // base address.
        StubServer.await { config.girlList.size == 10 && config.termsUrl == server + "terms.html" }
        assertEquals(listOf("call", "meet", "love", "message", "profile"), config.indexTabList)
        assertEquals(50, config.whatsappCost)
        assertEquals("Mila", config.girlList[0].nickname)
        assertEquals("ukulive_native_1", config.fbAdSwitch!!.placement)   // its ads manager loaded no ad
        assertEquals(null, config.nextFbAd())
        // Compares nine config fields as one list, so a failure shows all of them side by side.
        assertEquals(listOf(true, 1700000001L, "5b2f9c0d7e3a41c6a8d90e1f2b3c4d5e", listOf("whatsapp"), 3, 5, 30, 86400L, 1),
            listOf(config.isVipFlag, config.launchId, config.appSign, config.payAlertWindowList, config.maxSeconds,
                config.countdownWindow, config.maxVideoSeconds, config.lastUpdateTime, config.reviewLevel))
    }

    @Test
    fun aLikedGirlIsInTheLikeList() {
        val liked = mutableListOf<CommonResponse>()
        // Likes girl 1002; the first page of ten likes must then hold exactly that girl, marked as
        // liked.
        NetworkHub.Analytics.instance.likeUser("1002", into(liked))
        StubServer.await { liked.isNotEmpty() }
        val likes = mutableListOf<GirlList>()
        NetworkHub.fetchLikeList(0, 10, into(likes))
        StubServer.await { likes.isNotEmpty() }
        assertEquals(listOf("1002"), likes[0].itemList!!.map { it.authorId })
        assertTrue(likes[0].itemList!![0].liked)
    }

    @Test
    fun sentMessagesAreStoredAndListedNewestFirstWithUnreadCounts() {
        val sent = mutableListOf<Any>()
        NetworkHub.Analytics.instance.sendChat("hello there", "text", "1003", true).subscribe { sent += it.data }
        StubServer.await { sent.isNotEmpty() }
        // Injects, on the server, a message from girl 1003 to this device; %21 is the URL-encoded
        // exclamation mark.
        StubServer.call("POST", "/test/message", "deviceId=${DeviceIdHolder.getDeviceId()}&authorId=1003&content=hi%21")

        val list = NetworkHub.getApi().getChatList(0, 20).blockingFirst()
        // Only the injected message counts as unread, and it is first in the list.
        assertEquals(1, list.unread)
        assertEquals("hi!", list.itemList[0].content)
        val history = NetworkHub.Analytics.instance.getChatHistory(0, 20, 0, 0L, "1003").blockingFirst()
        // History comes newest first. After it has been fetched the unread count is 0, so fetching
        // the history marks the chat as read.
        assertEquals(listOf("hi!", "hello there"), history.itemList.map { it.content })
        assertEquals(0, NetworkHub.getApi().getChatList(0, 20).blockingFirst().unread)
    }

    @Test
    fun feedbackIsRecordedAndAnswered() {
        val answer = NetworkHub.getApi().report("bug", "The video froze twice", "email", "me@example.org").blockingFirst()
        assertEquals(0, answer.code)
        // single() also asserts that exactly one feedback report was recorded.
        assertEquals("The video froze twice", reports("feedback").single()["content"].asString)
        NetworkHub.Analytics.instance.reportResourceError("resource", 7L, DeviceIdHolder.getDeviceId(), "http://x/a.png", "404")
        StubServer.await { reports("resource").isNotEmpty() }
    }

    @Test
    fun whatsappUnlocksOnlyWithEnoughCoinsAndChargesOnce() {
        val answers = mutableListOf<WhatsAppResponse>()
        NetworkHub.requestWhatsapp("1004", into(answers))
        StubServer.await { answers.size == 1 }
        // With no coins yet, the answer carries no number.
        assertEquals("", answers[0].data)

        StubServer.call("POST", "/test/grant", "deviceId=${DeviceIdHolder.getDeviceId()}&coins=120")
        // Grants 120 coins and then requests twice for the same girl. The third answer carries the
        // number, and the balance ends at 70, which is 120 minus 50 once and not 20, so a repeat
        // request is not charged.
        repeat(2) { NetworkHub.requestWhatsapp("1004", into(answers)) }
        StubServer.await { answers.size == 3 }
        assertEquals("+15550001004", answers[2].data)
        assertEquals(70, NetworkHub.getApi().getConfig().blockingFirst().data.coins)
    }

    @Test
    fun anUnverifiablePurchaseIsRefusedAndCreditsNothing() {
        // Balance before the report, compared afterwards to show that nothing was credited.
        val coins = NetworkHub.getApi().getConfig().blockingFirst().data.coins
        val config = CommonConfig.getInstance()
        val sku = Gson().fromJson("""{"goodsId":"coins_600","type":"Coins","num":600}""", SkuModel::class.java)
        // The report must reach the server with its sku, while the coin balance stays the same.
        config.reportPurchase("""{"orderId":"GPA.1"}""", "c2lnbg==", "GPA.1", "-1", "Coins", sku)
        StubServer.await { reports("purchase").isNotEmpty() }
        assertEquals("coins_600", reports("purchase")[0]["sku"].asString)
        assertEquals(coins, NetworkHub.getApi().getConfig().blockingFirst().data.coins)
    }
}
