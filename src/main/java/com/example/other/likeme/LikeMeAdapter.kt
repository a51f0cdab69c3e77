package com.example.other.likeme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.config.CommonConfig
import com.example.config.model.Girl
import com.example.config.setSingleClickListener
import com.example.config.view.BlurTransformation
import com.example.other.R

/**
 * Rows of girls for the "like me" list (unlockAll = false: rows are locked for a non-VIP user)
 * and for the "I like" list (unlockAll = true). A row opens the profile, its chat button the chat.
 */
class LikeMeAdapter(private val unlockAll: Boolean, private val listener: LikeMeAdapterListener) :
    RecyclerView.Adapter<LikeMeAdapter.GirlHolder>() {

    /**
     * "I like" uses onItemClick/onAvatarClick/onEmpty, "like me" uses onAuthorClick/onLockedClick/
     * onListEmpty; each name falls back to its counterpart.
     */
    interface LikeMeAdapterListener {
        fun onAuthorClick(girl: Girl) {}
        fun onItemClick(girl: Girl) = onAuthorClick(girl)
        fun onAvatarClick(girl: Girl) = onItemClick(girl)
        fun onLockedClick(girl: Girl) = onAuthorClick(girl)
        fun onChatClick(girl: Girl)
        fun onListEmpty() {}
        fun onEmpty() = onListEmpty()
    }

    class GirlHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.name)
        val desc: TextView = view.findViewById(R.id.desc)
        val lock: View = view.findViewById(R.id.lock)
        val chat: View = view.findViewById(R.id.to_chat)
    }

    private val girls = ArrayList<Girl>()

    /** Replaces the rows ("like me" first page, or a list seeded from the banners). */
    fun setData(list: List<Girl>) {
        girls.clear()
        addData(list)
    }

    /** Appends a later page, skipping girls already listed. */
    fun addData(list: List<Girl>) {
        for (girl in list) {
            if (!girls.contains(girl)) girls.add(girl)
        }
        notifyDataSetChanged()
        if (girls.isEmpty()) listener.onEmpty()
    }

    /** "I like": the presenter hands each page in turn; the first one (a refresh) replaces the rows. */
    fun updateData(list: List<Girl>, firstPage: Boolean) = if (firstPage) setData(list) else addData(list)

    fun isLocked(girl: Girl): Boolean = !unlockAll && !CommonConfig.getInstance().isVipUser

    override fun getItemCount(): Int = girls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GirlHolder =
        GirlHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lkme, parent, false))

    override fun onBindViewHolder(holder: GirlHolder, position: Int) {
        val girl = girls[position]
        val locked = isLocked(girl)
        holder.name.text = girl.nickname ?: ""
        holder.desc.text = girl.description ?: ""
        holder.lock.visibility = if (locked) View.VISIBLE else View.GONE
        holder.chat.visibility = if (locked) View.GONE else View.VISIBLE
        var options = RequestOptions().placeholder(R.drawable.default_icon).error(R.drawable.default_icon)
        if (locked) options = options.transform(BlurTransformation(holder.icon.context))
        Glide.with(holder.icon).load(girl.avatarList?.firstOrNull()?.url).apply(options).into(holder.icon)
        holder.itemView.setSingleClickListener {
            if (locked) listener.onLockedClick(girl) else listener.onItemClick(girl)
        }
        holder.icon.setSingleClickListener {
            if (locked) listener.onLockedClick(girl) else listener.onAvatarClick(girl)
        }
        holder.chat.setSingleClickListener { listener.onChatClick(girl) }
    }
}
