package com.example.config.coin.log

import android.os.Bundle
import android.widget.TextView
import com.example.config.CommonConfig
import com.example.config.R
import com.example.config.base.BaseActivity

/** The coin record: the balance the backend holds for the user. */
class CoinLogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin_log)
        findViewById<TextView>(R.id.coins_num).text = CommonConfig.getInstance().coinBalance.toString()
        findViewById<TextView>(R.id.back).setOnClickListener { finish() }
    }
}
