/*
 * Keeps a list of chat messages and shows each one as a single line of text in a live chat
 * RecyclerView. Each message's content is parsed from JSON into a ChatContentModel, and the row is
 * labelled by sender. Messages from this device get "Me:", and the rest get "her :" or "he :"
 * depending on the current gender. Text messages show their trimmed text, other known types show a
 * bracketed placeholder, and unknown types are collapsed. Tapping a row passes its message to the
 * current listener. The list is replaced wholesale by setHistory and updateItems, grown by
 * addMessage, and emptied by clear.
 */
package com.brasabex.video.live.live

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.config.AppContextHolder
import com.example.config.CommonConfig
import com.example.config.DeviceIdHolder
import com.example.config.ThreadUtils
import com.example.config.model.ChatContentModel
import com.example.config.model.ChatItem
import com.example.config.setSingleClickListener
import com.brasabex.video.live.R
import com.umeng.analytics.MobclickAgent

/**
 * The gender value is used only to pick the speaker label for messages that were not sent from
 * this device.
 */
class ChatMessageAdapter(
    private var gender: String,
    authorId: String,
    listener: OnItemClickListener
) :
    RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder>() {

    /**
     * Nullable and read through getListener when a row is tapped, so a tap reaches whichever
     * listener the field holds at that moment.
     */
    private var listener: OnItemClickListener? = listener

    /**
     * Row positions passed to every notify call are indices into this list, so each change to it
     * must be followed by the matching notification.
     */
    private val messages = ArrayList<ChatItem>()

    interface OnItemClickListener {
        fun onItemClick(item: ChatItem)
    }

    fun clear() {
        messages.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list rather than a copy, so any change a caller makes here
     * bypasses the notify calls.
     */
    fun getMessages(): ArrayList<ChatItem> {
        return messages
    }

    fun getListener(): OnItemClickListener? {
        return listener
    }

    /*添加单个聊天消息详情*/
    fun addMessage(msg: ChatItem) {
        messages.add(msg)
        // The new item goes at the end, so its position is the size after adding minus one: a list
        // of 3 grows to 4 and position 3 is reported inserted.
        notifyItemInserted(messages.size - 1)
    }

    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val messageText: TextView = view.findViewById(R.id.live_msg_item)
        fun getMessageText(): TextView {
            return messageText
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // The message is read at the holder's current adapter position instead of the position
        // argument.
        val msg = messages[holder.adapterPosition]
        // A reused holder that an unsupported type shrank to 0x0 (below) gets its size back.
        holder.itemView.layoutParams?.let { it.width = ViewGroup.LayoutParams.MATCH_PARENT; it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
        holder.getMessageText().invalidate()
        // This default model stays in place when the content is empty or the JSON fails to parse,
        // so a bad payload is logged and reported rather than thrown.
        var item = ChatContentModel()
        if (msg.content.isNotEmpty())
            try {
                item =
                    CommonConfig.instance.gson!!.fromJson(
                        msg.content,
                        ChatContentModel::class.java
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("msg_error", msg.content, e)
                MobclickAgent.reportError(AppContextHolder.getContext(), "chat msg:${msg.content}")
            }

        // A message counts as the user's own when its fromId equals this device's id, and own
        // messages get a different text color.
        if (msg.fromId != DeviceIdHolder.getDeviceId()) {
            holder.getMessageText().setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            holder.getMessageText().setTextColor(Color.parseColor("#f9b721"))
        }

        if (msg.fromId != DeviceIdHolder.getDeviceId()) {
            when (msg.msgType) {
                "text" -> {
                    // Text that is blank after trimming hides the row but keeps its size; for
                    // example, a message of only spaces is not shown.
                    if (item.text.trim().isNullOrBlank()) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        // Only the exact value "female" gives "her :", and any other gender,
                        // including an empty one, gives "he :".
                        if (gender == "female")
                            holder.getMessageText().text = "her : ${item.text?.trim()}"
                        else
                            holder.getMessageText().text = "he : ${item.text?.trim()}"
                    }

                }
                "image" -> {
                    holder.itemView.visibility = View.VISIBLE
                    if (gender == "female")
                        holder.getMessageText().text = "her : [image]"
                    else
                        holder.getMessageText().text = "he : [image]"
                }
                "voice" -> {
                    holder.itemView.visibility = View.VISIBLE
                    if (gender == "female")
                        holder.getMessageText().text = "her : [voice]"
                    else
                        holder.getMessageText().text = "he : [voice]"
                }
                "video" -> {
                    holder.itemView.visibility = View.VISIBLE
                    if (gender == "female")
                        holder.getMessageText().text = "her : [video]"
                    else
                        holder.getMessageText().text = "he : [video]"
                }
                "whatsapp" -> {
                    holder.itemView.visibility = View.VISIBLE
                    if (gender == "female")
                        holder.getMessageText().text = "her : [whatsapp]"
                    else
                        holder.getMessageText().text = "he : [whatsapp]"
                }
                "gift" -> {
                    holder.itemView.visibility = View.VISIBLE
                    if (gender == "female")
                        holder.getMessageText().text = "her : [gift]"
                    else
                        holder.getMessageText().text = "he : [gift]"
                }
                else -> {
                    // Unsupported message types take no space in the list
                    val params = holder.itemView.layoutParams
                    // Shrinking the row to 0x0 also hides it from the layout, and the reset at the
                    // top of this method restores its size when the holder is reused for a known
                    // type.
                    params.height = 0
                    params.width = 0
                    holder.itemView.layoutParams = params
                    holder.itemView.visibility = View.GONE
                }
            }
        } else {
            // The user's own messages always get "Me:", whatever the gender is.
            when (msg.msgType) {
                "text" -> {
                    if (item.text.trim().isNullOrBlank()) {
                        holder.itemView.visibility = View.GONE
                    } else {
                        holder.itemView.visibility = View.VISIBLE
                        holder.getMessageText().text = "Me: ${item.text?.trim()}"
                    }
                }
                "image" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.getMessageText().text = "Me: [image]"
                }
                "voice" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.getMessageText().text = "Me: [voice]"
                }
                "video" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.getMessageText().text = "Me: [video]"
                }
                "whatsapp" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.getMessageText().text = "Me: [whatsapp]"
                }
                "gift" -> {
                    holder.itemView.visibility = View.VISIBLE
                    holder.getMessageText().text = "Me: [gift]"
                }
                else -> {
                    val params = holder.itemView.layoutParams
                    params.height = 0
                    params.width = 0
                    holder.itemView.layoutParams = params
                    holder.itemView.visibility = View.GONE
                }
            }
        }

        (holder.itemView?.setSingleClickListener {
            // The listener is looked up at click time, and the message is the one captured when
            // this row was last bound.
            getListener()?.onItemClick(msg)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // Every row uses the same layout and there is a single view type, so any holder can be
        // rebound to any message.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_chat_item, parent, false)
        return MessageViewHolder(view)
    }

    fun setAuthorId(id: String) {
    }

    fun setGender(gender: String) {
        // Only rows bound after this call pick up the new label, because nothing is redrawn here.
        this.gender = gender
    }

    fun setHistory(historyList: ArrayList<ChatItem>) {
        Thread.currentThread().toString()
        // A null or empty history is ignored and the current messages stay.
        if (!historyList.isNullOrEmpty()) {
            val oldSize = messages.size
            if (messages.isNotEmpty() == true) {
                messages.clear()
                // The whole old range is removed before the history is inserted from position 0;
                // for example, with 5 old items and 8 history items, positions 0 to 4 are removed
                // and 8 rows are inserted at 0.
                notifyItemRangeRemoved(0, oldSize)
            }
            messages.addAll(historyList)
            notifyItemRangeInserted(0, historyList.size)
            // Refresh the last item once the history has been laid out
            ThreadUtils.postDelayed({
                // The last index is computed when the delayed call runs, 2000 ms later, so it
                // reflects the list at that moment.
                notifyItemChanged(messages.size - 1)
            }, 2000)
        }
    }

    fun updateItems(itemList: List<ChatItem>) {
        // An empty list leaves the current messages as they are, so clear() is the only way to
        // empty the adapter.
        if (itemList.isNotEmpty()) {
            if (messages.isNotEmpty()) {
                val oldSize = messages.size
                messages.clear()
                notifyItemRangeRemoved(0, oldSize)
            }

            // Works like setHistory, but without the delayed refresh of the last row.
            messages.addAll(itemList)
            notifyItemRangeInserted(0, itemList.size)
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
