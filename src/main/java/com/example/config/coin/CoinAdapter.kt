/*
 * Shows free-coin entries as rows of title and subtitle and passes a tapped entry to the listener.
 * The adapter keeps a reference to the caller's list rather than a copy. After the caller edits
 * that list, it must call refresh, or the rows and the item count no longer match the data.
 */
package com.example.config.coin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.config.R
import com.example.config.model.AddCoinModel

/** The ways to earn free coins (rate the app...); a tap hands the item to the listener. */
class CoinAdapter(
    private val type: Int,
    private val list: ArrayList<AddCoinModel>,
    private val listener: CoinItemListener,
    private val source: String
) : RecyclerView.Adapter<CoinAdapter.Holder>() {

    /**
     * Receives the tapped entry itself, not its position, so the caller never has to index into
     * the list.
     */
    interface CoinItemListener {
        fun onItemClick(addCoinModel: AddCoinModel)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.sku_name)
        val price: TextView = view.findViewById(R.id.sku_price)
    }

    /**
     * Rebinds every row from the list as it now stands. This is the adapter's only way to signal a
     * change.
     */
    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_coin_sku, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.name.text = item.title
        holder.price.text = item.subTitle
        // The entry is captured when the row is bound. A tap made after the list changed but
        // before refresh still reports the entry that was shown.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount() = list.size
}
