/*
 * Lists VIP plans as rows of title and price, keeps one selected row and reports taps to an
 * optional listener. It holds its own copy of the plans. setData swaps in a new copy but neither
 * redraws nor resets the selection, so a redraw such as setSelectedIndex has to follow it. The
 * selection is an index into the current copy, with -1 meaning none, and it changes only through
 * setSelectedIndex or onSpecialBought.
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

/** The VIP plans (or subscriptions) on sale; a tap selects the plan and hands it on. */
class VipSkuAdapter(
    private val type: Int,
    list: ArrayList<SkuModel>,
    private val source: String
) : RecyclerView.Adapter<VipSkuAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(vipModel: SkuModel, i: Int)
    }

    /**
     * Declared var because setData replaces the whole copy.
     */
    private var items = ArrayList(list)
    private var listener: OnItemClickListener? = null
    private var selectedIndex = -1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.sku_name)
        val price: TextView = view.findViewById(R.id.sku_price)
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        listener = l
    }

    fun setData(list: ArrayList<SkuModel>) {
        // The selected index stays the same number. After the swap it points at whatever plan now
        // sits at that position, or at nothing if the new list is shorter.
        items = ArrayList(list)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    /**
     * Returns null while the index is -1 or past the end of the list.
     */
    fun getSelectedSku(): SkuModel? = items.getOrNull(selectedIndex)

    /** A special offer can be bought once: after it is bought it leaves the list. */
    fun onSpecialBought() {
        // Example: [special, month, year] with year selected at 2 becomes [month, year] with the
        // selection at 1. If the special plan itself was selected, the index becomes -1.
        val selected = getSelectedSku()
        items.removeAll { it.ifSpecial }
        selectedIndex = items.indexOf(selected)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_vip_sku, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sku = items[position]
        holder.name.text = sku.title
        holder.price.text = AppPrefs.getUsdSymbolKey() + sku.price
        // Reset on every bind, since a recycled view keeps the selected state of the row it showed
        // before.
        holder.itemView.isSelected = position == selectedIndex
        holder.itemView.setOnClickListener {
            // The current position is read at tap time. A row that is no longer bound reports
            // NO_POSITION and triggers no callback.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener?.onItemClick(items[at], at)
        }
    }

    override fun getItemCount() = items.size
}
