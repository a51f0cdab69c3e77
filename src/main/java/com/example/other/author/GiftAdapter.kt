/*
 * Binds gift entries into a RecyclerView, one item_gift_author row each, and reports a tapped gift
 * through GiftClickListener. Each icon is chosen by GiftIconMapper from the gift name and loaded
 * with Glide against the context held by AppContextHolder, and the caption shows the gift count.
 * The list passed in is kept by reference, so changes to it appear only once the owner notifies
 * the adapter.
 */
package com.example.other.author

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.example.config.AppContextHolder
import com.example.config.GiftIconMapper
import com.bumptech.glide.Glide
import com.example.config.model.gift.GiftInfo
import com.example.config.setSingleClickListener
import com.example.other.R

class GiftAdapter(
    giftList: ArrayList<GiftInfo.GiftInfoBean.GiftInfoListBean>,
    val listener: GiftClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface GiftClickListener {
        fun onGiftClicked(gift: GiftInfo.GiftInfoBean.GiftInfoListBean)
    }

    private var giftItems: ArrayList<GiftInfo.GiftInfoBean.GiftInfoListBean> = giftList

    override fun getItemCount(): Int {
        return giftItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GiftViewHolder
        val gift = giftItems[position]
        // The !! throws if AppContextHolder has no context yet.
        val context = AppContextHolder.getContext()!!
        Glide.with(context)
            .load(GiftIconMapper.getGiftIconRes(gift.name))
            .into(holder.iconView)
        // A count of zero or less leaves the caption empty, and a count of 3 shows "× 3". The text
        // is always reassigned because a recycled holder still carries the previous row's caption.
        var priceText = ""
        if (gift.num > 0) {
            priceText = "\u00d7 " + gift.num
        }
        holder.priceView.text = priceText
        // The listener is rebound on every bind so that a recycled row reports the gift now at its
        // position.
        holder.itemView.setSingleClickListener {
            listener.onGiftClicked(gift)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GiftViewHolder(inflater.inflate(R.layout.item_gift_author, parent, false))
    }

    inner class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.image)
        val priceView: AppCompatTextView = itemView.findViewById(R.id.price)
    }
}
