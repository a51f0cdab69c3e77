/*
 * One shared Ringtone is created lazily on the first start and replayed on later starts; stop
 * halts it, and release drops it so the next start builds a fresh one.
 */
package com.example.config.base

import android.media.Ringtone
import android.media.RingtoneManager
import com.example.config.AppContextHolder

/** The incoming-call ringtone (the phone's default ringtone). */
class LiveChatAdapter private constructor() {
    private var ringtone: Ringtone? = null

    fun startRingtone() {
        if (ringtone == null) {
            // getRingtone may return null; play is then skipped and the next start tries again.
            ringtone = RingtoneManager.getRingtone(
                AppContextHolder.getContext(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            )
        }
        ringtone?.play()
    }

    fun stopRingtone() {
        ringtone?.stop()
    }

    fun releaseRingtone() {
        ringtone?.stop()
        ringtone = null
    }

    companion object {
        private val instance = LiveChatAdapter()

        @JvmStatic
        fun getInstance(): LiveChatAdapter = instance
    }
}
