package lover.heart.date.sweet.sweetdate.utils

import android.os.Handler
import android.os.Looper

object TaskUtils {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs the block on the main thread after the delay. */
    fun postDelayed(block: () -> Unit, delayMs: Long) {
        handler.postDelayed(block, delayMs)
    }
}
