/*
 * Replaces the chat adapter's history with the list, then scrolls to the list's last index, e.g.
 * 12 items scroll to position 11.
 */
package com.example.other.chat.detail

import androidx.recyclerview.widget.RecyclerView
import com.example.config.model.ChatItem
import com.example.other.R
import com.example.other.chat.ChatAdapter

class ScrollToLatestRunnable(
    private val adapter: RecyclerView.Adapter<*>,
    private val activity: ChatDetailActivity,
    private val list: ArrayList<ChatItem>
) : Runnable {
    override fun run() {
        (adapter as ChatAdapter).replaceHistory(list)
        // Skipped when empty, so no scroll to -1.
        if (list.size > 0) activity.findViewById<RecyclerView>(R.id.list).scrollToPosition(list.size - 1)
    }
}
