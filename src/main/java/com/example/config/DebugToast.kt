/*
 * Shows short toasts on the main thread. show always displays the message, while showDebug goes
 * through logMessage and displays it only when AppPrefs reports debug mode.
 */
package com.example.config

import android.text.TextUtils
import android.widget.Toast
import com.example.config.config.AppPrefs

object DebugToast {
    val instance get() = this
    @JvmField val PUBLIC = this
    fun show(message: String) = showToast(message)
    fun showDebug(message: String) = logMessage(message)


    fun logMessage(message: String) {
        if (AppPrefs.isDebugMode()) {
            showToast(message)
        }
    }

    fun showToast(message: String) {
        // Empty messages are dropped, so no blank toast is posted.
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
