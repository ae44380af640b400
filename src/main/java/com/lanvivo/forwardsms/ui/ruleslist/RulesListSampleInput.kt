/*
 * Handles text edits for the test dialog's sender field or message field, chosen by isPhoneNumber.
 * It stores the new text, clears any earlier send result and sets that field's error flag when the
 * text is empty.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import timber.log.Timber

class RulesListSampleInput(
    private val model: RulesListViewModel,
    private val isPhoneNumber: Boolean
) : (String) -> Unit {
    override fun invoke(p1: String) {
        if (isPhoneNumber) {
            model.samplePhoneNumber.value = p1
            model.sendTestMessageResult.value = ""
            model.samplePhoneNumberHasError.value = model.samplePhoneNumber.value.isNullOrEmpty()
            Timber.v("checking for error ${model.samplePhoneNumber.value.isNullOrEmpty()}")
        } else {
            model.sampleMessage.value = p1
            model.sendTestMessageResult.value = ""
            model.sampleMessageHasError.value = model.sampleMessage.value.isNullOrEmpty()
        }
    }
}
