/*
 * Turns the WAP push notice of an incoming MMS into a forward. readHeaders parses the PDU into a
 * map from field code to printable text, and onReceive takes the sender and subject from that map.
 * forwardMessage then sends it like an SMS, with a fixed notice as its body.
 */
package com.lanvivo.forwardsms.receivers

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Forwards the arrival of an MMS, with its sender and subject read from the WAP push
 * notification.
 */
@AndroidEntryPoint
class MMSReceiver : Hilt_MMSReceiver(0) {
    @Inject
    lateinit var forwardMessageUseCase: ForwardMessageUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action != Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION) return
        val headers = readHeaders(intent.getByteArrayExtra("data") ?: return)
        // A sender without the /TYPE suffix passes whole, and a missing From field gives an empty
        // sender.
        val sender = headers[FROM]?.substringBefore("/TYPE") ?: ""
        val message = "MMS received" + (headers[SUBJECT]?.let { ": $it" } ?: "")
        // -1 is INVALID_SUBSCRIPTION_ID, so a missing extra matches no SIM in forwardMessage.
        val subscriptionId = intent.getIntExtra("subscription", -1)
        val useCase = forwardMessageUseCase
        forwardAsync { useCase.forwardMessage(context.applicationContext, sender, message, subscriptionId) }
    }

    companion object {
        private const val FROM = 0x89
        private const val SUBJECT = 0x96

        /**
         * Reads the header fields of an MMS PDU as printable text, skipping each value by the WSP
         * length rule: a first octet up to 30 is a length, 31 a uintvar length, up to 127 text
         * ending in zero, and above that a one-octet value.
         */
        fun readHeaders(pdu: ByteArray): Map<Int, String> {
            val headers = HashMap<Int, String>()
            var i = 0
            // i + 1 < size ensures the octet after the field code exists before it is read.
            while (i + 1 < pdu.size) {
                val field = pdu[i].toInt() and 0xFF
                // Parsing stops at the first octet without its high bit set, so no later field is
                // read.
                if (field < 0x80) break
                var start = i + 1
                val first = pdu[start].toInt() and 0xFF
                var end = start + 1
                if (first == 31) {
                    var length = 0
                    start++
                    while (start < pdu.size) {
                        val b = pdu[start++].toInt() and 0xFF
                        // Each octet adds seven bits, and a set high bit means more follow, so
                        // 0x81 0x05 gives 1*128 + 5 = 133.
                        length = (length shl 7) or (b and 0x7F)
                        if (b < 0x80) break
                    }
                    end = start + length
                } else if (first <= 30) {
                    // The slice starts at the length octet itself, which is below 32 and is
                    // dropped by the filter below.
                    end = start + 1 + first
                } else if (first < 128) {
                    // end lands one past the terminating zero, and the zero is filtered out later.
                    // Without a zero, end runs past the array and is clamped.
                    while (end - 1 < pdu.size && pdu[end - 1].toInt() != 0) end++
                }
                end = minOf(end, pdu.size)
                // A lone value octet of 128 or more decodes as a replacement character and is
                // removed, so such fields map to an empty string.
                val text = String(pdu, start, end - start, Charsets.UTF_8).filter { it.code in 32..126 || (it.code > 159 && it != '\uFFFD') }
                // A repeated field code overwrites the earlier text.
                headers[field] = text
                i = end
            }
            return headers
        }
    }
}
