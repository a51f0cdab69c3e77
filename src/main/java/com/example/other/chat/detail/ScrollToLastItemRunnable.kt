/*
 * When run, scrolls the RecyclerView with id list to the adapter's last position, doing nothing if
 * that view is not found.
 */
package com.example.other.chat.detail

import androidx.recyclerview.widget.RecyclerView
import com.example.config.model.ChatItem
import com.example.other.R
import com.example.other.chat.ChatAdapter

class ScrollToLastItemRunnable(
    private val adapter: ChatAdapter,
    private val activity: ChatDetailActivity,
    item: ChatItem
) : Runnable {

    override fun run() {
        // Item count is read at run time, not when the runnable is created.
        activity.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(adapter.itemCount - 1)
    }
}
