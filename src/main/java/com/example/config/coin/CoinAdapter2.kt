/*
 * Lists coin packs as rows of coin count and price, keeps one selected row and reports taps to an
 * optional listener. It works on its own copy of the given list, so the caller's later edits do
 * not reach it. The selection is an index into that copy, and -1 means none. A tap only reports
 * the pack; the row is highlighted only after the caller calls setSelectedIndex. onSpecialBought
 * removes special offers and keeps the chosen pack selected if it is still in the list.
 */
package com.example.config.coin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.config.R
import com.example.config.config.AppPrefs
import com.example.config.model.SkuModel

/** The coin packs on sale; a tap selects the pack and hands it to the listener. */
class CoinAdapter2(
    private val type: Int,
    list: List<SkuModel>,
    private val pageUrl: String
) : RecyclerView.Adapter<CoinAdapter2.Holder>() {

    interface CoinSelectListener {
        fun onCoinSelected(coinModel: SkuModel, position: Int)
    }

    /**
     * ArrayList(list) copies the elements into a new list, so the removals in onSpecialBought
     * leave the caller's list untouched.
     */
    private val items = ArrayList(list)
    private var listener: CoinSelectListener? = null
    /**
     * -1 means nothing is selected. getSelectedSku then returns null, as getOrNull does for any
     * index outside the list.
     */
    private var selectedIndex = -1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.sku_name)
        val price: TextView = view.findViewById(R.id.sku_price)
    }

    fun setOnCoinSelectListener(l: CoinSelectListener) {
        listener = l
    }

    /**
     * The index is not checked. A value outside the list highlights no row and makes
     * getSelectedSku return null.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    fun getSelectedIndex(): Int = selectedIndex

    /**
     * Does the same as setSelectedIndex, including the full redraw.
     */
    fun setDefaultIndex(index: Int) = setSelectedIndex(index)

    fun getSelectedSku(): SkuModel? = items.getOrNull(selectedIndex)

    /** A special offer can be bought once: after it is bought it leaves the list. */
    fun onSpecialBought() {
        // The pack is read before the removal so that its new position can be found afterwards.
        // Example: with [special, A, B] and B selected at 2, the list becomes [A, B] and the index
        // becomes 1. If the special pack itself was selected, indexOf finds nothing and the index
        // becomes -1.
        val selected = getSelectedSku()
        items.removeAll { it.ifSpecial }
        selectedIndex = items.indexOf(selected)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_coin_sku, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sku = items[position]
        // Example: num 100 with extraCoins 20 reads "100 + 20 Coins". With extraCoins 0 or below,
        // the bonus part is left out.
        holder.name.text = if (sku.extraCoins > 0) "${sku.num} + ${sku.extraCoins} Coins" else "${sku.num} Coins"
        holder.price.text = AppPrefs.getUsdSymbolKey() + sku.price
        // The highlight is set on every bind because a recycled view keeps the selected state of
        // the row it showed before.
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than at bind time, so it stays right after
            // rows move. NO_POSITION, for a row that is no longer bound to the data, ends the tap
            // with no callback.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener?.onCoinSelected(items[at], at)
        }
    }

    override fun getItemCount() = items.size
}
