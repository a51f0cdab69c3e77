/*
 * Runnable that reads the last SKU's expireTime from CommonConfig and gives the button the
 * remaining milliseconds; a missing SKU or expireTime throws NullPointerException.
 */
package lover.heart.date.sweet.sweetdate.home

import com.example.config.CommonConfig
import com.example.config.view.RechargeImageButton

internal class CountDownTask(private val rechargeImageButton: RechargeImageButton) : Runnable {
    override fun run() {
        val lastSku = CommonConfig.getInstance().getLastSku()
        val expireTime = lastSku?.expireTime ?: throw NullPointerException()
        rechargeImageButton.setCountDown(expireTime - System.currentTimeMillis())
    }
}
