/*
 * Countdown timer that sets CommonConfig's counting-down flag to true on every tick and to false
 * when it finishes. It updates no text itself.
 */
package com.example.match.hunt

import android.annotation.SuppressLint
import android.os.CountDownTimer
import com.example.config.CommonConfig

class VipCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        CommonConfig.instance().setCountingDown(false)
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        CommonConfig.instance().setCountingDown(true)
    }
}
