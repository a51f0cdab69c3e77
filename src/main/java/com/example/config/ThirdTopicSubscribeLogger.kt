/*
 * Calls CommonConfig.logError when subscribing to the third Firebase topic fails; a successful
 * subscription triggers nothing.
 */
package com.example.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object ThirdTopicSubscribeLogger : OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
        if (!task.isSuccessful) {
            CommonConfig.logError()
            val e = task.exception
        }
    }
}
