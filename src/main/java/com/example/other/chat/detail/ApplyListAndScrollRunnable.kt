/*
 * As a Runnable, replaces the chat adapter's items with the given list, then scrolls the
 * RecyclerView with id list to the new last row.
 */
package com.example.other.chat.detail

import androidx.recyclerview.widget.RecyclerView
import com.example.config.model.ChatItem
import com.example.other.R
import com.example.other.chat.ChatAdapter

class ApplyListAndScrollRunnable(
    private val adapter: RecyclerView.Adapter<*>,
    private val activity: ChatDetailActivity,
    private val list: List<ChatItem>
) : Runnable {

    override fun run() {
        (adapter as ChatAdapter).replaceItems(list)
        // Read after replaceItems, so the position reflects the new items.
        val count = adapter.itemCount
        activity.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(count - 1)
    }
}
