package com.example.config

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

object LoadingDialogFactory {
    /**
     * Builds a loading dialog; its text view is made visible only when [message] is not empty.
     */
    fun createLoadingDialog(context: Context, message: String, cancelable: Boolean): Dialog {
        // Inflated with no parent because the dialog supplies its own window.
        val view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null)
        if (message.isNotEmpty()) {
            val textView = view.findViewById<TextView>(R.id.text)
            textView.text = message
            textView.visibility = View.VISIBLE
        }
        val dialog = Dialog(context)
        // When cancelable is false, neither back nor an outside touch dismisses the dialog.
        dialog.setCancelable(cancelable)
        dialog.setContentView(view)
        return dialog
    }
}
