/*
 * Runs a suspend block on the IO dispatcher while the receiver's broadcast is held open.
 */
package com.lanvivo.forwardsms.receivers

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the broadcast alive while the forward runs off the main thread.
 */
fun BroadcastReceiver.forwardAsync(block: suspend () -> Unit) {
    val pendingResult = goAsync()
    CoroutineScope(Dispatchers.IO).launch {
        try {
            block()
        } finally {
            // Runs in finally, so the broadcast is released even when the block throws. The ?.
            // skips a null result.
            pendingResult?.finish()
        }
    }
}
