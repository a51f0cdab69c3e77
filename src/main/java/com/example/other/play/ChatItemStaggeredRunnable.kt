/*
 * Adds a chat list to the adapter one item per second and scrolls the chat RecyclerView to the
 * newest row after each add; run() only schedules the posts.
 */
package com.example.other.play

import androidx.recyclerview.widget.RecyclerView
import com.example.config.ThreadUtils
import com.example.config.model.ChatItem
import com.example.other.R

/**
 * 逐个添加到适配器，滑动到最底端
 */
internal class ChatItemStaggeredRunnable(
    private val adapter: RecyclerView.Adapter<*>,
    private val activity: PlayVideoNewActivity,
    private val list: List<ChatItem>
) : Runnable {
    override fun run() {
        // 中文备注：每隔一秒添加一条ChatItem
        var i: Int = 0
        val size = list.size
        while (i < size) {
            // A fresh val on each pass lets each post read its own index rather than the changing
            // loop counter.
            val b = i
            // For three items the delays are 0, 1000 and 2000 ms.
            ThreadUtils.postDelayed(
                Runnable {
                    val adapter = adapter as PlayChatAdapter
                    adapter.addItem(list.get(b))
                    val j: Int = adapter.itemCount - 1
                    val rv = activity.findCachedViewById(R.id.chat_list) as RecyclerView?
                    if (rv != null) {
                        rv.scrollToPosition(j)
                    }
                },
                i * 1000L
            )
            i++
        }
    }
}
