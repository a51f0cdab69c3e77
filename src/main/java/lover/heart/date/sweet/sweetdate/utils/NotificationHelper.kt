package lover.heart.date.sweet.sweetdate.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

/** The push notification channel, and the push log. */
object NotificationHelper {
    private const val CHANNEL_ID = "push"

    fun log(msg: String) {
        Log.d("push", msg)
    }

    /** Creates the channel the first time (Android 8 and later) and returns its id. */
    fun getChannelId(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
        return CHANNEL_ID
    }
}
