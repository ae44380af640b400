package com.lanvivo.forwardsms.services

import android.app.job.JobParameters
import android.os.Handler
import android.os.HandlerThread
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NetworkConnectivityJobService : Hilt_NetworkConnectivityJobService() {
    @Inject
    lateinit var forwardMessageUseCase: ForwardMessageUseCase
    @OptIn(DelicateCoroutinesApi::class)
    override fun onStartJob(params: JobParameters?): Boolean {
        Timber.v("on start job called")
        // The context is captured before launch so the coroutine works with the job service's base
        // context.
        val context=baseContext
        val handlerThread = HandlerThread("THREAD_NAME")
        handlerThread.start()

        // Initialize a new Handler object on our thread
        val handler = Handler(handlerThread.looper)


        GlobalScope.launch {

            forwardMessageUseCase.context=context
            forwardMessageUseCase.forwardPendingMessagesIfExists(context)
            // The queue is sent: the thread is released and the job ends.
            handlerThread.quitSafely()
            jobFinished(params, false)
        }
        // Returning true keeps the job, and its wakelock, until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning false means the job is not rescheduled when it is stopped.
        return false
    }
}
