package com.example.config

import android.text.TextUtils
import android.widget.Toast
import com.example.config.config.AppPrefs

object DebugToast {


    /**
     * Shows only in debug mode. Empty messages are dropped, and the toast is posted to the main
     * thread so any thread may call this.
     */
    fun logMessage(message: String) {
        if (AppPrefs.isDebugMode()) {
            showToast(message)
        }
    }

    fun showToast(message: String) {
        if (!TextUtils.isEmpty(message)) {
            ThreadUtils.runOnMainThread(object : Runnable {
                override fun run() {
                    Toast.makeText(AppContextHolder.getAppContext(), message, Toast.LENGTH_SHORT)
                        .show()
                }
            })
        }
    }
}
