/*
 * Adds messages to the ChatAdapter one at a time, posting each add through ThreadUtils.postDelayed
 * so that they appear one second apart. After each add it scrolls the list to the last row.
 */
package com.example.other.chat.detail

import androidx.recyclerview.widget.RecyclerView
import com.example.config.ThreadUtils
import com.example.config.model.ChatItem
import com.example.other.R
import com.example.other.chat.ChatAdapter

internal class DelayedAddMessagesRunnable(
    private val adapter: RecyclerView.Adapter<*>,
    private val activity: ChatDetailActivity,
    private val messages: List<ChatItem>
) : Runnable {

    override fun run() {
        // 每条消息间隔 1 秒依次加入列表并滚动到底部
        for (i in messages.indices) {
            // The delay grows with the index: for three messages, the adds run 0, 1000 and 2000 ms
            // after run() is called.
            ThreadUtils.postDelayed({
                (adapter as ChatAdapter).addMessage(messages[i])
                // itemCount is read after the add, so count - 1 is the row that was just added.
                adapter.itemCount.let { count ->
                    activity.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(count - 1)
                }
            }, i * 1000L)
        }
    }
}
