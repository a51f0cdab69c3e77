/*
 * Declares a broadcast receiver; onReceive returns without reading the context or intent.
 */
package com.example.config.config

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ShortCutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
