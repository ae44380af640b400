/*
 * Counts down three seconds before the proceed button unlocks. It writes the button text and the
 * canProceed flag through the shared Refs.
 */
package com.lanvivo.forwardsms

import android.content.Context
import android.os.CountDownTimer

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

class BewareCountDownTimer(
    val proceedText: Ref.ObjectRef<Any?>,
    val context: Context,
    val canProceed: Ref.ObjectRef<Any?>
) : CountDownTimer(3000L, 1000L) {
    override fun onFinish() {
        (proceedText.element as MutableState<String?>).value = context.getString(R.string.proceed_label)
        (canProceed.element as MutableState<Boolean?>).value = true
    }

    /**
     * The value is rounded up to whole seconds: 2990 ms gives 2 + 1, so "Proceed (3)". 990 ms
     * gives "Proceed (1)".
     */
    override fun onTick(millisUntilFinished: Long) {
        (proceedText.element as MutableState<String?>).value = "Proceed (${(millisUntilFinished / 1000) + 1})"
    }
}
