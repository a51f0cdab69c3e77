/*
 * Scrolls the chat RecyclerView to the adapter's last row, reading the item count when run()
 * executes rather than when the Runnable is built.
 */
package com.example.other.play

import androidx.recyclerview.widget.RecyclerView
import com.example.config.model.ChatItem
import com.example.other.R

// 中文备注：滚动到当前列表最后一条
internal class ChatScrollToLastRunnable(
    private val adapter: PlayChatAdapter,
    private val activity: PlayVideoNewActivity,
    private val item: ChatItem
) : Runnable {
    override fun run() {
        val rv = activity.findCachedViewById(R.id.chat_list) as RecyclerView?
        if (rv != null) {
            rv.scrollToPosition(adapter.itemCount - 1)
        }
    }
}
