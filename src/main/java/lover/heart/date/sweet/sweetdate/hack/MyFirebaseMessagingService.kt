/*
 * Turns incoming FCM data messages into a custom-layout notification and sends refreshed FCM
 * tokens to the backend. onMessageReceived passes the payload map to showNotification, which needs
 * a "uri" key. That method builds a pending intent that opens HomePageActivity with the uri's
 * path, authorId and notification flags, and fills three RemoteViews layouts with the payload's
 * title and desc. With an "image" key the picture is fetched by Glide on an IO thread and the
 * notification is posted on the main thread; otherwise, or if that load fails, a fallback layout
 * with a fixed drawable is shown. onNewToken stores the token and reports it with the device id.
 */
package lover.heart.date.sweet.sweetdate.hack

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.example.config.DeviceIdHolder
import com.example.config.NetworkHub
import com.example.config.PrefsHelper
import com.example.config.SilentErrorConsumer
import com.example.config.SilentResponseConsumer
import com.example.config.TimeUtils
import com.example.config.config.AppPrefs
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.livechat.videochat.ukulive.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lover.heart.date.sweet.sweetdate.App
import lover.heart.date.sweet.sweetdate.home.HomeFragment
import lover.heart.date.sweet.sweetdate.home.HomePageActivity
import lover.heart.date.sweet.sweetdate.utils.NotificationHelper
import lover.heart.date.sweet.sweetdate.utils.UriTracker

/**
 * Silences the lint warning for the Disposables that subscribe returns in showNotification and
 * onNewToken, which are not kept.
 */
@Suppress("CheckResult")
class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
    }

    override fun onSendError(msgId: String, exception: Exception) {
        super.onSendError(msgId, exception)

    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        NotificationHelper.log("fcm " + remoteMessage.data)
        if (remoteMessage.data != null) {
            val stringStringMap = remoteMessage.data
            showNotification(stringStringMap)
        }
    }

    private fun showNotification(stringStringMap: Map<String, String>) {
        // A payload without "uri" produces no notification at all, since every tap target is built
        // from it.
        val uri = stringStringMap["uri"]
        if (uri == null) {
            return
        }
        // the result is not used
        uri.isBlank()

        val parse = Uri.parse(stringStringMap["uri"])
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        if (notificationManager != null) {
            val pendingIntent: PendingIntent?
            UriTracker.instance.track(parse)
            val intent = Intent(Intent.ACTION_VIEW, parse)
            if (App.AppSingleton.get().isLoggedIn()) {
                val authorId = parse.getQueryParameter("authorId") ?: "-1"
                val intent1 = Intent(App.AppSingleton.get(), HomePageActivity::class.java)
                val bundle = Bundle()
                bundle.putString(HomeFragment.getTerminatePathKey(), parse.path)
                bundle.putString(HomeFragment.getAuthorIdKey(), authorId)

                bundle.putString(HomeFragment.getNotificationKey(), "1")
                bundle.putString("uri_data", parse.toString())
                intent1.putExtras(bundle)
                // Request code 230 is fixed and FLAG_UPDATE_CURRENT is set, so each new push
                // overwrites the extras of the one existing PendingIntent, and a notification
                // still on screen opens with the newest payload. FLAG_IMMUTABLE is required for
                // PendingIntents on Android 12 and above.
                pendingIntent = PendingIntent.getActivity(
                    this,
                    230,
                    intent1,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                val authorId = parse.getQueryParameter("authorId") ?: "-1"
                val intent1 = Intent(App.AppSingleton.get(), HomePageActivity::class.java)
                val bundle = Bundle()
                bundle.putString(HomeFragment.getTerminatePathKey(), parse.path)
                bundle.putString(HomeFragment.getAuthorIdKey(), authorId)

                // Only the logged-out path sets the back-start key (HomeFragment re-fetches config). The rest of the bundle matches
                // the logged-in path.
                bundle.putString(HomeFragment.getBackStartKey(), "1")

                bundle.putString(HomeFragment.getNotificationKey(), "1")
                bundle.putString("uri_data", parse.toString())
                intent1.putExtras(bundle)
                pendingIntent = PendingIntent.getActivity(
                    this,
                    230,
                    intent1,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            val builder: NotificationCompat.Builder
            // Android O and newer need a notification channel; the !! throws if NotificationHelper
            // returns no channel id. Older versions ignore the "push" channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = NotificationHelper.getChannelId(this)
                builder = NotificationCompat.Builder(
                    App.AppSingleton.get().applicationContext,
                    channelId!!
                )

            } else {
                builder = NotificationCompat.Builder(this, "push")
            }
            val packageName = App.AppSingleton.get().packageName
            // Three layouts are used: a small collapsed view and an expanded view with a thumbnail
            // for the image case, and a third layout that is used both collapsed and expanded when
            // there is no image or the image load fails.
            val colyMessage = RemoteViews(
                packageName,
                R.layout.custom_notification_small
            )
            val colyMessageExpend = RemoteViews(
                packageName,
                R.layout.custom_notification
            )
            val colyMessageExpend2 = RemoteViews(
                packageName,
                R.layout.custom_notification_new
            )
            // Every layout's root view with id layout fires the same pending intent, so a tap
            // anywhere on the notification opens HomePageActivity.
            colyMessage.setOnClickPendingIntent(R.id.layout, pendingIntent);
            colyMessageExpend.setOnClickPendingIntent(
                R.id.layout,
                pendingIntent
            );
            colyMessageExpend2.setOnClickPendingIntent(
                R.id.layout,
                pendingIntent
            )


            // A missing "title" or "desc" key passes null, which leaves that text view empty.
            colyMessage.setTextViewText(com.bumptech.glide.R.id.title, stringStringMap["title"])
            colyMessageExpend.setTextViewText(com.bumptech.glide.R.id.title, stringStringMap["title"])
            colyMessageExpend2.setTextViewText(com.bumptech.glide.R.id.title, stringStringMap["title"])

            colyMessage.setTextViewText(R.id.desc, stringStringMap["desc"])
            colyMessageExpend.setTextViewText(R.id.desc, stringStringMap["desc"])
            colyMessageExpend2.setTextViewText(R.id.desc, stringStringMap["desc"])
            colyMessage.setImageViewResource(
                com.bumptech.glide.R.id.icon,
                R.drawable.uku_live
            )
            colyMessageExpend.setImageViewResource(
                com.bumptech.glide.R.id.icon,
                R.drawable.uku_live
            )
            colyMessageExpend2.setImageViewResource(
                com.bumptech.glide.R.id.icon,
                R.drawable.uku_live
            )
            val icon = R.drawable.uku_live

            val image = stringStringMap["image"]
            // Observable.create runs Glide's blocking submit().get() on the IO scheduler given by
            // subscribeOn, and observeOn brings the result back to the main thread to build and
            // post the notification. An exception from get goes to the error callback instead.
            if (image != null) {
                // loads the notification picture in the background
                Observable.create<Bitmap> { emitter ->
                    emitter.onNext(
                        Glide.with(App.AppSingleton.get()).asBitmap().load(image).submit().get()
                    )
                    emitter.onComplete()
                }
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe({ bitmap ->
                        colyMessageExpend.setImageViewBitmap(R.id.thumb, bitmap)
                        builder.setCustomContentView(colyMessage).setCustomBigContentView(colyMessageExpend).setContentTitle(
                            stringStringMap["title"]
                        ).setAutoCancel(true).setOnlyAlertOnce(true).setContentText(
                            stringStringMap["desc"]
                        )
                            .setSmallIcon(icon).setContentIntent(pendingIntent)
                        // The fixed id 2223 means each push replaces the previous notification
                        // instead of stacking. setOnlyAlertOnce stops sound and vibration again
                        // when a notification with that id is still showing.
                        notificationManager.notify(2223, builder.build())
                    }, {
                        // When the image cannot be loaded, the fallback layout gets the default
                        // thumbnail and a label of the app name, a space, and the time from
                        // getNotificationTime.
                        colyMessageExpend2.setImageViewResource(
                            R.id.thumb,
                            R.drawable.noti_icon
                        )
                        colyMessageExpend2.setTextViewText(
                            R.id.app_name,
                            resources.getString(me.jessyan.autosize.R.string.app_name) + " " + TimeUtils.instance.getNotificationTime(System.currentTimeMillis())
                        )
                        builder.setCustomContentView(colyMessageExpend2).setCustomBigContentView(colyMessageExpend2).setContentTitle(
                            stringStringMap["title"]
                        ).setAutoCancel(true)
                            .setOnlyAlertOnce(true).setContentText(stringStringMap["desc"])
                            .setSmallIcon(icon).setContentIntent(pendingIntent)
                        notificationManager.notify(2223, builder.build())
                    })
            } else {
                // When the payload has no image, the label is built with getRequestTime and joined
                // to the app name without a space, unlike the error branch.
                colyMessageExpend2.setImageViewResource(R.id.thumb, R.drawable.noti_icon)
                colyMessageExpend2.setTextViewText(
                    R.id.app_name,
                    resources.getString(me.jessyan.autosize.R.string.app_name) + TimeUtils.instance.getRequestTime(
                        System.currentTimeMillis()
                    )
                )
                builder.setCustomContentView(colyMessageExpend2).setCustomBigContentView(colyMessageExpend2).setContentTitle(
                    stringStringMap["title"]
                ).setAutoCancel(true)
                    .setOnlyAlertOnce(true).setContentText(stringStringMap["desc"])
                    .setSmallIcon(icon).setContentIntent(pendingIntent)
                notificationManager.notify(2223, builder.build())
            }
        }


    }


    // this method is called when a new token is generated.
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // Blank tokens are neither stored nor sent.
        if (s.isNotBlank()) {
            // The token is saved under the preference key from getExtraKey before the network
            // call, so it is kept even if the upload fails.
            PrefsHelper.PrefsHolder.get().putString(
                AppPrefs.UserPrefKeys.instance.getExtraKey(),
                s
            )

            // The request runs on the IO thread; the response and any error both go to the silent
            // consumers, so a failed upload is not retried here.
            NetworkHub.getApi().refreshToken(s, DeviceIdHolder.getDeviceId()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io()).subscribe(SilentResponseConsumer, SilentErrorConsumer)
        }

    }
}
