/*
 * Handles completion of the Firebase instance-id request. On failure it logs an error and has the
 * exception shown on the main thread. On success it saves a non-blank token in preferences and
 * sends it, with the device id, to the server.
 */
package com.example.config

import com.example.config.config.AppPrefs
import com.example.config.adapter.Analytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal object FcmTokenListener : OnCompleteListener<InstanceIdResult?> {
    override fun onComplete(task: Task<InstanceIdResult?>) {
        if (!task.isSuccessful) {
            CommonConfig.logError()
            val e = task.exception
            ThreadUtils.runOnMainThread(GmsFailureLogger(task))
            return
        }
        val fcmToken = task.result?.token
        if (fcmToken != null && fcmToken.isNotBlank()) {
            PrefsHelper.instance.putString(AppPrefs.UserPrefKeys.extraKey, fcmToken)
            // The refresh call runs on the io scheduler and its response is observed on the main
            // thread; errors are dropped.
            NetworkHub.getApi().refreshToken(fcmToken, DeviceIdHolder.getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(TokenMessageLogger, IgnoreTokenErrorConsumer)
        }
    }
}
