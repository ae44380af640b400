/*
 * Forwards incoming SMS by grouping the parts in one broadcast by sender and joining them in
 * arrival order. ForwardMessageUseCase then gets one message per sender.
 */
package com.lanvivo.forwardsms.receivers

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Forwards each incoming SMS; the parts of a long message are joined per sender.
 */
@AndroidEntryPoint
class SMSReceiver : Hilt_MMSReceiver(4) {
    @Inject
    lateinit var forwardMessageUseCase: ForwardMessageUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent)?.filterNotNull() ?: return
        // -1 when the extra is absent, which matches no SIM in forwardMessage.
        val subscriptionId = intent.getIntExtra("subscription", -1)
        val useCase = forwardMessageUseCase
        forwardAsync {
            // Parts Hel and lo from one sender become Hello. Senders are forwarded one after
            // another in the same coroutine, and a null address groups under an empty string.
            messages.groupBy { it.displayOriginatingAddress ?: "" }.forEach { (sender, parts) ->
                useCase.forwardMessage(context.applicationContext, sender, parts.joinToString("") { it.displayMessageBody ?: "" }, subscriptionId)
            }
        }
    }
}
