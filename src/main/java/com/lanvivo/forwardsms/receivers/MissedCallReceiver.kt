/*
 * Tracks phone-state broadcasts across receiver instances. RINGING followed by IDLE with no
 * OFFHOOK between them sends a MissedCall event carrying the caller's number.
 */
package com.lanvivo.forwardsms.receivers

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.lanvivo.forwardsms.domain.ForwardMessageType
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A call that rang and went back to idle without being answered is a missed call.
 */
@AndroidEntryPoint
class MissedCallReceiver : Hilt_MMSReceiver(3) {
    @Inject
    lateinit var forwardMessageUseCase: ForwardMessageUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != TelephonyManager.ACTION_PHONE_STATE_CHANGED) return
        @Suppress("DEPRECATION")
        val number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
        when (intent.getStringExtra(TelephonyManager.EXTRA_STATE)) {
            TelephonyManager.EXTRA_STATE_RINGING -> {
                isRinging = true
                wasAnswered = false
                // A RINGING broadcast without a number keeps the number already stored.
                if (!number.isNullOrEmpty()) incomingNumber = number
            }
            // An outgoing call also goes OFFHOOK, but isRinging stays false, so its IDLE sends
            // nothing.
            TelephonyManager.EXTRA_STATE_OFFHOOK -> wasAnswered = true
            TelephonyManager.EXTRA_STATE_IDLE -> {
                if (isRinging && !wasAnswered) {
                    // Copied to locals because the coroutine runs after the fields below are
                    // reset.
                    val caller = incomingNumber
                    val useCase = forwardMessageUseCase
                    forwardAsync { useCase.forwardPhoneEvent(context.applicationContext, ForwardMessageType.MissedCall, caller) }
                }
                // Reset on every IDLE so the next call starts clean.
                isRinging = false
                wasAnswered = false
                incomingNumber = ""
            }
        }
    }

    companion object {
        // The states arrive as separate broadcasts, so they are kept across receiver instances.
        private var isRinging = false
        private var wasAnswered = false
        private var incomingNumber = ""
    }
}
