/*
 * Shows an alert for a message that is not empty by storing the text in the shared reference and
 * then setting the dialog flag to true.
 */
package com.lanvivo.forwardsms.ui.basicrule

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class AlertMessageSetter(private val alertMessage: Ref.ObjectRef<String?>,
                                  private val openAlertDialog: MutableState<Boolean>
) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        // A null or empty message changes neither the text nor the dialog flag.
        if (!message.isNullOrEmpty()) {
            alertMessage.element = message
            openAlertDialog.value = true
        }
    }
}
