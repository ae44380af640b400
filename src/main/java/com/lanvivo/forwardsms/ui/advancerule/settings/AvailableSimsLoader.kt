/*
 * Loads the SIM list in the ViewModel's coroutine scope. With fewer than two SIMs it first clears
 * the sender and receiver numbers, then replaces the observed list.
 */
package com.lanvivo.forwardsms.ui.advancerule.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AdvanceRuleSettingsViewModel.getAvailableSimsDetail(context: Context) {
    viewModelScope.launch {
        val sims = simUtils.getAvailableSimsDetail(context)
        if (sims.size < 2) {
            updateSenderNumber("")
            updateReceiverNumber("")
        }
        availableSims.clear()
        availableSims.addAll(sims)
    }
}
