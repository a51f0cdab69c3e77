/*
 * The same remaining-time update, but lastSku!! throws before any subtraction when no SKU is
 * stored.
 */
package com.example.match.hunt

import com.example.config.CommonConfig
import com.example.config.view.RechargeImageButton

internal class CountDownUpdaterChecked(val button:RechargeImageButton):Runnable{
    override fun run(){
        val countDown: Long = CommonConfig.instance().lastSku!!.expireTime - System.currentTimeMillis()
        button.setCountDown(countDown)
    }
}
