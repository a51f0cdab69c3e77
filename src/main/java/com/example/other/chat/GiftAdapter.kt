/*
 * Binds a caller-owned list of GiftModel to item_gift cells. onBindViewHolder turns each gift's
 * name into a drawable through GiftIconMapper and shows its coin count. It then sets a click on
 * the whole cell that passes that gift to OnGiftClickListener.
 */
package com.example.other.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.config.GiftIconMapper
import com.example.config.model.gift.GiftModel
import com.example.config.setSingleClickListener
import com.example.other.R

/** The gift grid: each gift's icon and price; a tap hands the gift to the listener. */
class GiftAdapter(
    private val list: ArrayList<GiftModel>,
    private val listener: OnGiftClickListener
) : RecyclerView.Adapter<GiftAdapter.GiftHolder>() {

    /**
     * Implemented by the screen that hosts the grid; it receives the exact GiftModel object from
     * the list.
     */
    interface OnGiftClickListener {
        fun onGiftClick(gift: GiftModel)
    }

    class GiftHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.gift_icon)
        val coins: TextView = itemView.findViewById(R.id.gift_coins)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GiftHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gift, parent, false))

    override fun onBindViewHolder(holder: GiftHolder, position: Int) {
        val gift = list[position]
        // The icon is chosen by the gift's name, not its position.
        holder.icon.setImageResource(GiftIconMapper.getGiftIconRes(gift.name))
        holder.coins.text = gift.coins.toString()
        // The lambda captures this position's gift; a later rebind of the same cell replaces the
        // listener with the new gift.
        holder.itemView.setSingleClickListener { listener.onGiftClick(gift) }
    }

    /**
     * The adapter keeps the caller's ArrayList itself, so the caller must notify after changing
     * it.
     */
    override fun getItemCount() = list.size
}
