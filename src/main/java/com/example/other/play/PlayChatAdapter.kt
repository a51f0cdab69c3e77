/*
 * Keeps the call screen's chat rows in memory. The activity adds single messages, appends a batch
 * or replaces the whole list. Each bind parses the row's stored JSON content to choose between an
 * image row and a text row.
 */
package com.example.other.play

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.other.R

/**
 * The chat rows of the call screen: "Me: " or "her: " and the text; a picture message shows its
 * image, with GlideLoadFailListener taking over when it fails to load.
 */
class PlayChatAdapter : RecyclerView.Adapter<PlayChatAdapter.Holder>() {
    private val items = ArrayList<ChatItem>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.play_chat_text)
        val image: ImageView = view.findViewById(R.id.play_chat_image)
    }

    fun addItem(item: ChatItem) {
        items.add(item)
        // After the add, the new row is last, at index size - 1.
        notifyItemInserted(items.size - 1)
    }

    fun addAll(list: List<ChatItem>) {
        val start = items.size
        items.addAll(list)
        // start is taken before the add, so e.g. 3 rows plus 2 new ones notify positions 3 and 4.
        notifyItemRangeInserted(start, list.size)
    }

    fun replaceAll(list: ArrayList<ChatItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_play_chat, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Content that fails to parse as ChatContentModel yields null, and the text row then shows
        // the raw content string.
        val content = try {
            CommonConfig.getInstance().gson.fromJson(item.content, ChatContentModel::class.java)
        } catch (e: Exception) {
            null
        }
        // The chat screen stores the user's own messages with fromId "-1".
        val who = if (item.fromId == DeviceIdHolder.getDeviceId() || item.fromId == "-1") "Me" else "her"
        val url = content?.imageUrl
        // An image message without an imageUrl falls through to a text row.
        if (item.msgType == "image" && !url.isNullOrEmpty()) {
            holder.text.text = "$who:"
            holder.image.visibility = View.VISIBLE
            Glide.with(holder.image.context).load(url)
                .listener(GlideLoadFailListener(url, holder.image, item)).into(holder.image)
        } else {
            holder.text.text = "$who: ${content?.text ?: item.content ?: ""}"
            // Both branches set the image visibility, so a recycled holder takes this row's
            // setting.
            holder.image.visibility = View.GONE
        }
    }
}
