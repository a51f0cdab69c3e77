package com.example.config.base

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import com.example.config.R
import com.example.config.setSingleClickListener

/**
 * The pay alert: two choices, VIP (first option) or coins (second option), handed to [cb] after
 * the alert closes. Only [cancelable] alerts close on back.
 */
internal fun openPayAlert(activity: Activity, cb: PayCallback, cancelable: Boolean = true): Dialog {
    val dialog = Dialog(activity)
    val view = LayoutInflater.from(activity).inflate(R.layout.pay_alert, null)
    dialog.setContentView(view)
    dialog.setCancelable(cancelable)
    view.findViewById<TextView>(R.id.first_option).setSingleClickListener {
        dialog.dismiss()
        cb.onFirstOptionClick()
    }
    view.findViewById<TextView>(R.id.second_option).setSingleClickListener {
        dialog.dismiss()
        cb.onSecondOptionClick()
    }
    dialog.show()
    return dialog
}
