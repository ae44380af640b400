/*
 * On boot completion, starts AlwaysOnService in the foreground, then sends a BootUp phone event
 * through ForwardMessageUseCase off the main thread.
 */
package com.lanvivo.forwardsms.receivers

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.lanvivo.forwardsms.domain.ForwardMessageType
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase
import com.lanvivo.forwardsms.services.AlwaysOnService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Starts the always-on service after boot and tells the phone-notification contact.
 */
@AndroidEntryPoint
class BootUpReceiver : Hilt_MMSReceiver(2) {
    @Inject
    lateinit var forwardMessageUseCase: ForwardMessageUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        // ContextCompat calls startForegroundService on newer platforms and startService on older
        // ones. The service starts before the forward, and nothing waits for the forward to
        // finish.
        ContextCompat.startForegroundService(context, Intent(context, AlwaysOnService::class.java))
        val useCase = forwardMessageUseCase
        forwardAsync { useCase.forwardPhoneEvent(context.applicationContext, ForwardMessageType.BootUp) }
    }
}
