/*
 * Reacts to the low-battery broadcast by handing a LowBattery event to ForwardMessageUseCase on a
 * background coroutine.
 */
package com.lanvivo.forwardsms.receivers

import android.content.Context
import android.content.Intent
import com.lanvivo.forwardsms.domain.ForwardMessageType
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Tells the phone-notification contact when the battery runs low.
 */
@AndroidEntryPoint
class BatteryReceiver : Hilt_MMSReceiver(1) {
    @Inject
    lateinit var forwardMessageUseCase: ForwardMessageUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // With @AndroidEntryPoint, Hilt fills the injected field inside super.onReceive, so that
        // call must come before the field is read.
        super.onReceive(context, intent)
        if (intent.action != Intent.ACTION_BATTERY_LOW) return
        val useCase = forwardMessageUseCase
        forwardAsync { useCase.forwardPhoneEvent(context.applicationContext, ForwardMessageType.LowBattery) }
    }
}
