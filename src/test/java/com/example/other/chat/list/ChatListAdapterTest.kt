/*
 * Tests ChatListAdapter on its own, without a server: items are built by hand, and a listener
 * records the chat id of each opened row. firstRow puts the adapter into a freshly laid-out
 * RecyclerView and returns the view at position 0, so a click goes through the adapter's own click
 * handling. One test checks the unread total against the like count and exclusion flag held in
 * CommonConfig; the other checks that an update moves a conversation to the top.
 */
package com.example.other.chat.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.example.config.CommonConfig
import com.example.config.model.MsgList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unread and ordering rules of the conversation list. */
@RunWith(RobolectricTestRunner::class)
class ChatListAdapterTest {

    /**
     * Each item gets a user whose id is the chat id and a nickname built from it; the text
     * defaults to empty.
     */
    private fun item(chat: Int, unread: Int, time: Long, text: String = "") = MsgList.ItemList().apply {
        chatId = chat; this.unread = unread; sendTime = time; content = text
        user = MsgList.ItemList.User().apply { id = "$chat"; nickname = "girl$chat" }
    }

    private val opened = mutableListOf<Int>()
    private val adapter = ChatListAdapter(object : ChatListAdapter.ChatItemClickListener {
        override fun onChatItemClick(item: MsgList.ItemList) {
            opened += item.chatId
        }
    })

    /**
     * A new RecyclerView each call, laid out at 480 by 800 pixels, so position 0 is bound; the !!
     * fails if it is not.
     */
    private fun firstRow(): View {
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        return rv.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun theBadgeCountsUnreadMessagesAndLikesUnlessExcludedAndOpeningAChatClearsItsCount() {
        val config = CommonConfig.getInstance()
        adapter.updateItems(listOf(item(1, 2, 100), item(2, 1, 200)))
        config.likeMeUnreadCount = 4
        config.setLikeUnreadExcluded(false)
        // With likes included: 2 + 1 unread messages plus 4 likes make 7; with likes excluded only
        // 3 remain.
        assertEquals(7, adapter.totalUnread())
        config.setLikeUnreadExcluded(true)
        assertEquals(3, adapter.totalUnread())

        firstRow().performClick()
        // Chat 2 is at the top because its time 200 is newer than 100, and opening it removes its
        // single unread, leaving 2.
        assertEquals(listOf(2), opened)
        assertEquals(2, adapter.totalUnread())
    }

    @Test
    fun aNewerMessageMovesItsConversationToTheTop() {
        adapter.updateItems(listOf(item(1, 0, 100, "old"), item(2, 0, 200, "newer")))
        // An upsert for an existing chat id replaces that entry rather than adding one, and its
        // newer time of 300 moves it above chat 2.
        adapter.upsertItem(item(1, 1, 300, "newest"))
        assertEquals(2, adapter.itemCount)
        firstRow().performClick()
        assertEquals(listOf(1), opened)
    }
}
