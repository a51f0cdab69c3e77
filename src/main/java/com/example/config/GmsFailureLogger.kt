/*
 * Runnable that shows the failed instance-id task's exception through DebugToast, posted to the
 * main thread.
 */
package com.example.config

import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

internal class GmsFailureLogger(
    private val task: Task<InstanceIdResult?>
) : Runnable {
    override fun run() {
        DebugToast.logMessage("Failed GP services:${task.exception}")
    }
}
