/*
 * Appends a whole batch of messages to the ChatAdapter at once, then scrolls the list to its last
 * item. Unlike DelayedAddMessagesRunnable, nothing is spaced out in time.
 */
package com.example.other.chat.detail

import androidx.recyclerview.widget.RecyclerView
import com.example.config.model.ChatItem
import com.example.other.R
import com.example.other.chat.ChatAdapter

internal class SetMessagesRunnable(
    private val adapter: RecyclerView.Adapter<*>,
    private val activity: ChatDetailActivity,
    private val messages: List<ChatItem>
) : Runnable {

    override fun run() {
        (adapter as ChatAdapter).appendMessages(messages)
        adapter.itemCount.let { count ->
            activity.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(count - 1)
        }
    }
}
