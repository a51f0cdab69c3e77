/*
 * Shows the coin balance and a list of coin records fetched from the backend. The balance is read
 * at once from CommonConfig. The list arrives later: the request starts in onCreate, the answer is
 * passed through onMain before subscribe, and success sets the adapter. On failure the error
 * callback calls CommonConfig.logError and the list gets no adapter, so it stays empty. onDestroy
 * disposes the request so that a late answer does not reach a finished screen.
 */
package com.example.config.coin.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.config.CommonConfig
import com.example.config.NetworkHub
import com.example.config.NetworkHub.onMain
import com.example.config.R
import com.example.config.TimeUtils
import com.example.config.base.BaseActivity
import com.example.config.model.CoinRecord
import io.reactivex.disposables.Disposable

/** The coin record: the balance and every change of it the backend holds, newest first. */
class CoinLogActivity : BaseActivity() {
    /**
     * Kept so that onDestroy can cancel the request if the screen closes before the answer
     * arrives.
     */
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin_log)
        // Read once, when the screen is created. Nothing shown here updates the text while the
        // screen stays open.
        findViewById<TextView>(R.id.coins_num).text = CommonConfig.getInstance().coinBalance.toString()
        findViewById<TextView>(R.id.back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.coin_log)
        list.layoutManager = LinearLayoutManager(this)
        // A null data field becomes an empty list, which gives an empty screen rather than a
        // crash.
        request = NetworkHub.getApi().getCoinLog().onMain().subscribe({ answer ->
            list.adapter = RecordAdapter(answer.data.orEmpty())
        }, { CommonConfig.logError() })
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops the success callback from setting an adapter on a
        // screen that is being torn down.
        request?.dispose()
        super.onDestroy()
    }

    /**
     * Reuses the coin-pack row layout. The name field shows the time and reason, and the price
     * field shows the signed coin change.
     */
    private class RecordAdapter(val records: List<CoinRecord>) : RecyclerView.Adapter<RecordAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val what: TextView = view.findViewById(R.id.sku_name)
            val coins: TextView = view.findViewById(R.id.sku_price)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_coin_sku, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val record = records[position]
            holder.what.text = TimeUtils.formatTime(record.time) + "  " + record.reason
            // Example: 30 shows as "+30". -50 shows as "-50", with the minus sign coming from
            // toString. 0 shows as "0", without a sign.
            holder.coins.text = if (record.coins > 0) "+${record.coins}" else record.coins.toString()
        }

        override fun getItemCount() = records.size
    }
}
