/*
 * Runs a SharedPreferences editor commit, for handing to an executor.
 */
package com.example.config.config

import android.content.SharedPreferences

internal class CommitRunnable(private val editor: SharedPreferences.Editor) : Runnable {

    override fun run() {
        editor.commit()
    }
}
