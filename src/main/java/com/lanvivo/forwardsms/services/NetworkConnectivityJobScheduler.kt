/*
 * Asks JobScheduler to run NetworkConnectivityJobService once a network is available. sendOrQueue
 * calls it after it queues unsent receivers.
 */
package com.lanvivo.forwardsms.services

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

/**
 * Schedules NetworkConnectivityJobService to run once any network is connected; scheduling again
 * replaces the waiting job.
 */
class NetworkConnectivityJobScheduler {
    fun scheduleJob(context: Context) {
        val job = JobInfo.Builder(JOB_ID, ComponentName(context, NetworkConnectivityJobService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
    }

    companion object {
        /**
         * JobScheduler identifies an app's jobs by id alone, so no other job in the app may use
         * this one.
         */
        const val JOB_ID = 1001
    }
}
