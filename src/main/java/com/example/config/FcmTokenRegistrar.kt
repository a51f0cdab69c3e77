/*
 * When run, registers the app for Firebase messaging. It starts an asynchronous instance-id
 * request handled by FcmTokenListener, then fetches a token for the sender id in R.string.pureid.
 * If a token comes back, it stores it and subscribes to three topics, each with its own completion
 * logger.
 */
package com.example.config

import com.example.config.config.AppPrefs
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging

internal class FcmTokenRegistrar(
    private val topic1: String,
    private val topic2: String,
    private val topic3: String
) : Runnable {
    override fun run() {
        try {
            val instanceId = FirebaseInstanceId.getInstance()
            instanceId.instanceId.addOnCompleteListener(FcmTokenListener)
            // getToken blocks until a token is available, so run belongs on a background thread.
            val token = FirebaseInstanceId.getInstance()
                .getToken(AppContextHolder.getContext()!!.getString(R.string.pureid), "FCM")
            if (token != null) {
                PrefsHelper.instance.putString(AppPrefs.UserPrefKeys.extraKey, token)
                FirebaseMessaging.getInstance()
                    .subscribeToTopic(topic1)
                    .addOnCompleteListener(TopicSubscribeLogger)
                FirebaseMessaging.getInstance()
                    .subscribeToTopic(topic2)
                    .addOnCompleteListener(SecondTopicSubscribeLogger)
                FirebaseMessaging.getInstance()
                    .subscribeToTopic(topic3)
                    .addOnCompleteListener(ThirdTopicSubscribeLogger)
            }
        } catch (e: Exception) {
            // Any exception, such as a null context or a failed token fetch, is printed and skips
            // the remaining steps.
            e.printStackTrace()
        }
    }
}
