/*
 * Drives the home screen's Message tab under Robolectric against StubServer. Each test resets
 * GirlNotifier's static state, posts messages, likes or calls on the server, opens home and
 * selects the tab. It then finds the tab's fragments anywhere in the fragment tree and reads their
 * lists, rows, empty states and the tab badge. Banners are caught by listening for views added to
 * the content root. Waits that depend on the app's periodic polls move the main looper clock
 * forward, because the polls are scheduled on it.
 */
package com.example.other.chat2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.NetworkHub
import com.example.other.GirlNotifier
import com.example.other.R
import com.example.other.author.AuthorDetailActivity
import com.example.other.author.AuthorFragment
import com.example.other.chat.detail.ChatDetailActivity
import com.example.other.chat.list.ChatListFragment
import com.example.other.likeme.LikeMeFragment
import com.example.other.likes.LikeFragment
import com.example.other.play.PlayVideoNewActivity
import com.livechat.videochat.ukulive.StubServer
import lover.heart.date.sweet.sweetdate.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Message tab of the home screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatTabFragmentTest {

    @Before
    fun start() {
        StubServer.start()
        // GirlNotifier keeps its state in static fields that outlive a test, so its show time,
        // round flag and queued messages and girls are reset first.
        GirlNotifier.lastShowTime = 0
        GirlNotifier.isFirstRound = false
        GirlNotifier.msgList.clear()
        GirlNotifier.girlList.clear()
        CommonConfig.getInstance().saveChatId(0)   // no chat is open: a chat that an earlier test opened would take the banner
    }

    @After
    fun stop() = StubServer.stop()

    /**
     * The content is sent as is, not URL-encoded, so texts used here must not contain an ampersand
     * or an equals sign.
     */
    private fun girlSays(author: String, text: String) = StubServer.call(
        "POST", "/test/message", "deviceId=${DeviceIdHolder.getDeviceId()}&authorId=$author&content=$text"
    )

    /** Home, Message tab selected, the conversation list loaded; banners put over it are collected. */
    private fun messageTab(banners: MutableList<View> = mutableListOf()): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Every view added to the content root is recorded, so a banner shown over the tab can be
        // found later.
        home.findViewById<ViewGroup>(android.R.id.content).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                banners += child
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        // The fourth child of the bottom bar is the Message tab.
        home.findViewById<ViewGroup>(R.id.love_bar).getChildAt(3).performClick()
        StubServer.await { page<ChatListFragment>(home).isAdded }
        return home
    }

    /**
     * Returns the first fragment of type F anywhere under the activity; first throws if none is
     * attached yet.
     */
    private inline fun <reified F : Fragment> page(home: FragmentActivity): F =
        all(home.supportFragmentManager).filterIsInstance<F>().first()

    /**
     * Walks depth-first through child fragment managers, because the list fragments sit inside the
     * tab's own fragment.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun list(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.list)

    private fun row(f: Fragment, position: Int): View {
        val rv = list(f)
        // Scrolling and then idling the looper for 100 ms lets layout bind the requested position;
        // the !! fails if it is still not bound.
        rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Waits with looper time moving on: a poll whose answer came in late schedules the next one 10 s ahead. */
    private fun awaitPolls(condition: () -> Boolean) = StubServer.await {
        // Each check moves the main looper on by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        condition()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun tabBadge(home: HomeActivity): String {
        // The first TextView found depth-first in the tab view is taken as its badge; an empty
        // string means the badge is hidden.
        fun texts(v: View): List<TextView> = if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        val badge = texts(home.findViewById<ViewGroup>(R.id.love_bar).getChildAt(3)).first()
        return if (badge.visibility == View.VISIBLE) badge.text.toString() else ""
    }

    @Test
    fun conversationsAreListedNewestFirstWithUnreadCountsAndOpenTheChat() {
        // 1005 sends twice and last, so it is listed first with 2 unread and its latest text; 1003
        // follows with 1.
        girlSays("1003", "hi")
        girlSays("1005", "hey")
        girlSays("1005", "still there")
        val home = messageTab()
        val chats = page<ChatListFragment>(home)
        StubServer.await { list(chats).adapter!!.itemCount == 2 }

        val first = row(chats, 0)
        assertEquals("still there", text(first, R.id.msg))
        assertEquals("2", text(first, R.id.unread_num))
        assertEquals("hi", text(row(chats, 1), R.id.msg))
        assertEquals("1", text(row(chats, 1), R.id.unread_num))

        first.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ChatDetailActivity::class.java.name, started.component!!.className)
        assertEquals("1005", started.getStringExtra(ChatDetailActivity.AUTHOR_ID_KEY))
        // Opening the chat hides its unread count.
        assertEquals(View.GONE, row(chats, 0).findViewById<View>(R.id.unread_num).visibility)
    }

    @Test
    fun likeListsPageThroughTheLikesAndOpenTheProfile() {
        // Twelve likes are made so that the I-like list needs a second page after its first 10.
        val liked = listOf("1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010", "1011", "1012")
        liked.forEach { NetworkHub.getApi().like(it).blockingFirst() }
        val home = messageTab()

        val likeMe = page<LikeMeFragment>(home)
        home.findViewById<View>(R.id.likeme).performClick()
        // The like-me list is filled by the server, so the 4 rows expected here do not come from
        // the likes made above.
        StubServer.await { list(likeMe).adapter?.itemCount == 4 }

        val iLike = page<LikeFragment>(home)
        home.findViewById<View>(R.id.ilke).performClick()
        StubServer.await { list(iLike).adapter?.itemCount == 10 }
        assertEquals("Zara", text(row(iLike, 0), R.id.name))
        // Bringing row 9 into view and then scrolling on is what asks for the next page, which
        // adds the last 2 likes.
        row(iLike, 9)
        list(iLike).smoothScrollBy(0, 10)
        StubServer.await { list(iLike).adapter?.itemCount == 12 }

        row(iLike, 11).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(AuthorDetailActivity::class.java.name, started.component!!.className)
        // The last row is the first like made, since the list shows the newest like first.
        assertEquals("1001", started.getStringExtra(AuthorFragment.getIdKey()))
    }

    @Test
    fun aNewMessageShowsABannerAndBumpsTheBadge() {
        val banners = mutableListOf<View>()
        val home = messageTab(banners)
        StubServer.await { GirlNotifier.lastShowTime > 0 }   // the likes' banner was tried: the next one may come at once
        // Ten seconds of looper time let the first banner's display pass, and resetting the show
        // time lets the message banner show at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        GirlNotifier.lastShowTime = 0
        girlSays("1004", "ping")
        // The badge must read 1 for the single new message, and the newest banner must carry its
        // text.
        awaitPolls { tabBadge(home) == "1" && banners.lastOrNull()?.findViewById<TextView>(R.id.msg)?.text == "ping" }
    }

    @Test
    fun aRefreshOfILikeListsTheNewestLikeFirst() {
        NetworkHub.getApi().like("1001").blockingFirst()
        val home = messageTab()
        val iLike = page<LikeFragment>(home)
        home.findViewById<View>(R.id.ilke).performClick()
        StubServer.await { list(iLike).adapter?.itemCount == 1 }
        // The second like is made after the list loaded once, so only a refresh can show it, at
        // the top.
        NetworkHub.getApi().like("1002").blockingFirst()
        iLike.presenter.refresh()
        StubServer.await { list(iLike).adapter?.itemCount == 2 }
        assertEquals("Ana", text(row(iLike, 0), R.id.name))
    }

    @Test
    fun aGirlsCallShowsTheCallBannerWithinAPollAndItsTapOpensTheCall() {
        val banners = mutableListOf<View>()
        val home = messageTab(banners)
        // The wait ends once the notifier has girls, before the call is posted.
        StubServer.await { GirlNotifier.getGirlCount() > 0 }
        StubServer.call("POST", "/test/call", "deviceId=${DeviceIdHolder.getDeviceId()}&authorId=1003")
        // The banner is found by its video_call button, which tells it apart from message banners.
        awaitPolls { banners.any { it.findViewById<View>(R.id.video_call) != null } }
        val banner = banners.last { it.findViewById<View>(R.id.video_call) != null }
        assertEquals("Sofia", banner.findViewById<TextView>(R.id.name).text.toString())
        banner.findViewById<View>(R.id.video_call).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PlayVideoNewActivity::class.java.name, started.component!!.className)
        // Tapping the call button opens the video call for the caller's author id.
        assertEquals("1003", started.getStringExtra(PlayVideoNewActivity.AUTHOR_ID))
    }

    @Test
    fun emptyListsShowTheirEmptyState() {
        val home = messageTab()
        val chats = page<ChatListFragment>(home)
        // No messages or likes are posted in this test, so both lists must show their empty-state
        // views.
        StubServer.await { chats.requireView().findViewById<View>(R.id.empty_tip).visibility == View.VISIBLE }

        home.findViewById<View>(R.id.ilke).performClick()
        val iLike = page<LikeFragment>(home)
        StubServer.await { iLike.requireView().findViewById<View>(R.id.no_data_tip).visibility == View.VISIBLE }
    }
}
