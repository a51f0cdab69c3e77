/*
 * Runnable that gives a recharge button the milliseconds left before the config's last SKU
 * expires, which is expireTime minus now.
 */
package com.example.match.hunt

import com.example.config.CommonConfig
import com.example.config.view.RechargeImageButton

internal class CountDownUpdater(val button: RechargeImageButton): Runnable{
    override fun run() {
        var countDown:Long? = CommonConfig.instance().lastSku?.expireTime?.minus(System.currentTimeMillis())
        button.setCountDown(countDown!!)
    }

}
