/*
 * Runs as a scheduled job whose only work is to schedule itself again, so each run queues the next
 * one 5 to 10 seconds later.
 */
package com.example.config.config

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Intent

class AlarmJobSchedule : JobService() {
    override fun onCreate() {
        super.onCreate()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        // Post-increment passes 123; the local resets each run, so every schedule uses id 123 and
        // replaces any pending job with that id.
        var jobIdentifier = 123

        val mJobScheduler:JobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler

        var mServiceComponent = ComponentName(this, AlarmJobSchedule::class.java)
        val builder:JobInfo.Builder = JobInfo.Builder(jobIdentifier++,mServiceComponent)

        builder.setMinimumLatency(5000).setOverrideDeadline(10000).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setRequiresCharging(false) .setRequiresDeviceIdle(false)// 手机状态，空闲还是活跃
            .setPersisted(false) // 设备重启后，job是否继续执行
            .setBackoffCriteria(3000, JobInfo.BACKOFF_POLICY_LINEAR);
        mJobScheduler.schedule(builder.build())
        // Returning false tells the system the job's work is complete when this method returns.
        return false
    }

    /**
     * Returning false asks the system not to reschedule a job stopped before it finished.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        //Service被清理出从最近使用的APP中清理出内存
    }
}
