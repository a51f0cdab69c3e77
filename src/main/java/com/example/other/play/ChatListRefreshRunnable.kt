/*
 * Appends a whole chat list to the adapter at once, then scrolls the chat RecyclerView to the last
 * row, skipping the scroll when the view is not found.
 */
package com.example.other.play

import androidx.recyclerview.widget.RecyclerView
import com.example.config.model.ChatItem
import com.example.other.R

/**
 * list添加到适配器，滑动到最底端
 */
internal class ChatListRefreshRunnable(
    private val adapter: RecyclerView.Adapter<*>,
    private val activity: PlayVideoNewActivity,
    private val list: List<ChatItem>
) : Runnable {
    override fun run() {
        // 中文备注：追加并滚动到底部
        val adapter = adapter as PlayChatAdapter
        adapter.addAll(list)
        val j: Int = adapter.itemCount - 1
        val rv = activity.findCachedViewById(R.id.chat_list) as RecyclerView?
        if (rv != null) {
            rv.scrollToPosition(j)
        }
    }
}
