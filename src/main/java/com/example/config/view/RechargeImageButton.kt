package com.example.config.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * The recharge button on the home and match screens. While a limited offer runs it shows the time
 * left (HH:MM:SS, ticking each second) and is "ready": a tap then offers the limited SKU.
 */
class RechargeImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var endTime = 0L
    private val tick = object : Runnable {
        override fun run() {
            val left = endTime - System.currentTimeMillis()
            if (left > 0) {
                val s = left / 1000
                text = String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                postDelayed(this, 1000)
            } else {
                text = "+ Coins"
            }
        }
    }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FF8F00"))
        setPadding(24, 12, 24, 12)
        text = "+ Coins"
    }

    fun setCountDown(remainingMs: Long) {
        endTime = System.currentTimeMillis() + remainingMs
        removeCallbacks(tick)
        tick.run()
    }

    fun isReady(): Boolean = endTime > System.currentTimeMillis()
}
