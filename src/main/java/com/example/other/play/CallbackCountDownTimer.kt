/*
 * Counts down for millisInFuture and calls the supplied callback once in onFinish; ticks do
 * nothing, so only completion matters.
 */
package com.example.other.play

import android.annotation.SuppressLint
import android.os.CountDownTimer

/**
 * CountDownTimer，完成时回调
 */
class CallbackCountDownTimer internal constructor(
    private val onFinished: () -> Unit,
    delay: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    @SuppressLint("SetTextI18n")
    override fun onTick(seconds: Long) {
    }

    override fun onFinish() {
        onFinished()
    }
}
