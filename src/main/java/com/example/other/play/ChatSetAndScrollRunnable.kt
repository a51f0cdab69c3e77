/*
 * Replaces the adapter's chat data with the given list, then scrolls to that list's last row.
 */
package com.example.other.play

import androidx.recyclerview.widget.RecyclerView
import com.example.config.model.ChatItem
import com.example.other.R

/**
 * 设置列表并滚动到最后一条
 */
internal class ChatSetAndScrollRunnable(
    private val adapter: RecyclerView.Adapter<*>,
    private val activity: PlayVideoNewActivity,
    private val list: ArrayList<ChatItem>
) : Runnable {
    override fun run() {
        // 中文备注：替换适配器数据
        (adapter as PlayChatAdapter).replaceAll(list)
        // 中文备注：滚动到底部
        if (list.size > 0) {
            // An empty list skips the scroll, since position list.size - 1 would be -1.
            val rv = activity.findCachedViewById(R.id.chat_list) as RecyclerView
            rv.scrollToPosition(list.size - 1)
        }
    }
}
