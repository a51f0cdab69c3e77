/*
 * Keeps its own list of conversation rows and re-sorts it by sendTime, newest first, after every
 * change. updateItems replaces the whole list, upsertItem swaps a row by chatId, and
 * upsertChatItem rewrites the last message of a row already present; each ends in
 * notifyDataSetChanged. Unread counts reach the tab badge through RxBus "UPDATE_UNREAD". A row
 * click zeroes that row's count and reposts the badge before the listener runs.
 */
package com.example.other.chat.list

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.config.CommonConfig
import com.example.config.model.ChatItem
import com.example.config.model.MsgList
import com.example.config.setSingleClickListener
import com.example.other.R
import com.hwangjr.rxbus.RxBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Conversation rows, newest first, each with its unread count. Opening a row clears its count.
 */
class ChatListAdapter(private val listener: ChatItemClickListener) :
    RecyclerView.Adapter<ChatListAdapter.ChatHolder>() {

    interface ChatItemClickListener {
        fun onChatItemClick(item: MsgList.ItemList)
    }

    class ChatHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.name)
        val msg: TextView = view.findViewById(R.id.msg)
        val time: TextView = view.findViewById(R.id.time)
        val unread: TextView = view.findViewById(R.id.unread_num)
    }

    /**
     * The list is the adapter's own, but the row objects are shared with the caller and changed in
     * place, for example unread on click.
     */
    private val items = ArrayList<MsgList.ItemList>()

    fun updateItems(list: List<MsgList.ItemList>) {
        items.clear()
        items.addAll(list)
        sortAndShow()
    }

    /** Puts the conversation of [item] (same chat id) in place of the old row, or adds it. */
    fun upsertItem(item: MsgList.ItemList) {
        // Every row with that chat id is removed, so at most one row per id remains afterwards.
        items.removeAll { it.chatId == item.chatId }
        items.add(item)
        sortAndShow()
    }

    /** A message the user sent: it becomes the last message of its conversation. */
    fun upsertChatItem(chatItem: ChatItem) {
        // A message whose chat id has no row is ignored; no row is created for it.
        val row = items.firstOrNull { it.chatId == chatItem.chatId } ?: return
        row.type = chatItem.msgType
        row.content = chatItem.content
        row.sendTime = chatItem.sendTime
        sortAndShow()
    }

    /** Posts the Message tab badge: unread messages, plus the like-me count unless excluded. */
    fun updateUnreadCount() {
        // The total is posted as a string.
        RxBus.get().post("UPDATE_UNREAD", "" + totalUnread())
    }

    fun totalUnread(): Int {
        val config = CommonConfig.getInstance()
        // For example, unread counts 3 and 2 with 4 likes not excluded give 9; with likes excluded
        // they give 5.
        val likes = if (config.isLikeUnreadExcluded) 0 else config.likeMeUnreadCount
        return items.sumOf { it.unread } + likes
    }

    private fun sortAndShow() {
        // Kotlin's sort is stable, so rows with equal times keep their previous order.
        items.sortByDescending { it.sendTime }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder =
        ChatHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false))

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        val item = items[position]
        val user = item.user
        holder.name.text = user?.nickname ?: ""
        // A type of "" is shown as text; any unlisted type becomes the generic placeholder.
        holder.msg.text = when (item.type) {
            "image" -> "[Photo]"
            "video" -> "[Video]"
            "text", "" -> item.content
            else -> "[Message]"
        }
        holder.time.text = formatTime(item.sendTime)
        holder.unread.visibility = if (item.unread > 0) View.VISIBLE else View.GONE
        // For example, 120 shows "99+" and 0 hides the badge.
        holder.unread.text = if (item.unread > 99) "99+" else "" + item.unread
        // The first avatarList entry wins when its url is non-empty; otherwise the single avatar
        // field is used.
        val avatar = user?.avatarList?.firstOrNull()?.url?.takeIf { it.isNotEmpty() } ?: user?.avatar
        Glide.with(holder.icon).load(avatar)
            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.default_icon).error(R.drawable.default_icon))
            .into(holder.icon)
        // The listener captures this row object, so clicks act on the item bound at that time.
        holder.itemView.setSingleClickListener {
            if (item.unread > 0) {
                item.unread = 0
                // Only this row is redrawn, and the badge is recomputed right after.
                notifyItemChanged(holder.bindingAdapterPosition)
                updateUnreadCount()
            }
            listener.onChatItemClick(item)
        }
    }

    private fun formatTime(time: Long): String {
        // Zero or negative times show no label.
        if (time <= 0) return ""
        // Today's messages show the hour, for example 14:05; older ones show month and day,
        // without the year.
        val pattern = if (DateUtils.isToday(time)) "HH:mm" else "MM-dd"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }
}
