/*
 * Feeds the vertical pager: each Girl page is bound into a shared item layout, and the view type
 * comes from the page's locked flag, so locked and open pages get separate holders. Every bind
 * points the recycled player at that page's cover and play addresses. Clicks and player readiness
 * go to OnItemActionListener. setData replaces the list and reports an empty result, while addData
 * appends without that check.
 */
package com.example.other.newplay.play.vertical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.cache.DoubleUrlVideoFull
import com.example.config.model.Girl
import com.example.config.setSingleClickListener
import com.example.other.R
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * One page per girl: her post in a player, her avatar and name, chat, video call and gift
 * buttons. A locked girl's page keeps the lock cover over the player (CoverPlayHolder).
 */
class PlayVerticalAdapter(list: ArrayList<Girl>, private val listener: OnItemActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The host implements these; each click passes the page's Girl, and onAvatarLoad fires on
     * every bind.
     */
    interface OnItemActionListener {
        fun onAuthorClick(girl: Girl, view: View)
        fun onVideoPrepared(videoFull: DoubleUrlVideoFull)
        fun onChatClick(girl: Girl)
        fun onVideoCallClick(girl: Girl)
        fun onGiftClick(girl: Girl)
        fun onEmpty()
        fun onAvatarLoad(girl: Girl)
    }

    /**
     * This is the constructor's list itself, not a copy, so setData and addData change the
     * caller's list too.
     */
    private val items: ArrayList<Girl> = list
    /**
     * A read-only view over the same list, so it reflects later changes.
     */
    val dataList: List<Girl> get() = items

    fun setData(data: MutableList<Girl>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
        if (items.isEmpty()) listener.onEmpty()
    }

    /**
     * Appends after the current last page and notifies only that range, so existing pages keep
     * their state; an empty data list inserts nothing and does not call onEmpty.
     */
    fun addData(data: MutableList<Girl>) {
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    override fun getItemCount() = items.size

    /**
     * Splitting by lock keeps locked and open pages in separate recycling pools, so a
     * CoverPlayHolder is only rebound to a locked page.
     */
    override fun getItemViewType(position: Int) = if (items[position].locked) LOCKED else OPEN

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_play_vertical, parent, false)
        return if (viewType == LOCKED) CoverPlayHolder(view) else VideoPlayHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val girl = items[position]
        val itemView = holder.itemView
        val player = itemView.findViewById<DoubleUrlVideoFull>(R.id.video_player)
        val resource = girl.resourceList?.firstOrNull()
        // A recycled player starts over on this girl's addresses.
        player.coverUrlIndex = 0
        player.playUrlIndex = 0
        player.hasError = false
        player.has199 = false
        // Covers come from the post's cover list, else from her avatar urls; e.g. no resource and
        // two avatars give a two-entry list.
        player.coverUrlList = ArrayList(resource?.coverList ?: girl.avatarList?.map { it.url } ?: emptyList())
        player.playUrlList = resource?.playUrlList ?: arrayListOf()
        player.loadCoverImage("", R.drawable.default_icon, R.drawable.error)
        // Set anew on each bind, so onVideoPrepared receives the player now showing this page.
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                listener.onVideoPrepared(player)
            }
        })
        if (holder is CoverPlayHolder) {
            holder.coverLayout.visibility = View.VISIBLE
            holder.coverLayout.setSingleClickListener { listener.onAuthorClick(girl, it) }
        }
        itemView.findViewById<TextView>(R.id.nickname).text = girl.nickname ?: ""
        val avatar = itemView.findViewById<ImageView>(R.id.avatar)
        val avatarUrl = girl.avatarList?.firstOrNull()?.url
        // With no avatar url, the ImageView is left as it was.
        if (!avatarUrl.isNullOrEmpty()) {
            Glide.with(avatar).load(avatarUrl).apply(RequestOptions.circleCropTransform()).into(avatar)
        }
        listener.onAvatarLoad(girl)
        avatar.setSingleClickListener { listener.onAuthorClick(girl, it) }
        itemView.findViewById<View>(R.id.chat).setSingleClickListener { listener.onChatClick(girl) }
        itemView.findViewById<View>(R.id.video_call).setSingleClickListener { listener.onVideoCallClick(girl) }
        itemView.findViewById<View>(R.id.gift).setSingleClickListener { listener.onGiftClick(girl) }
    }

    companion object {
        /**
         * View type codes shared by getItemViewType and onCreateViewHolder.
         */
        private const val OPEN = 0
        private const val LOCKED = 1
    }
}

/** An open page: its player plays when the page is selected. */
class VideoPlayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val videoPlayer: DoubleUrlVideoFull = itemView.findViewById(R.id.video_player)
}

/** A locked page: coverLayout hides the player until she is unlocked. */
class CoverPlayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val videoPlayer: DoubleUrlVideoFull = itemView.findViewById(R.id.video_player)
    val coverLayout: View = itemView.findViewById(R.id.cover_layout)
}
