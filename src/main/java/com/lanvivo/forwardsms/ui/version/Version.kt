/*
 * Starts one validation call through ValidateVersionViewModel and shows a warning card while the
 * stored preferences mark this version as invalid. The two are separate: the card follows
 * UserPreferencesViewModel's isVersionValid, and only the card's text comes from the validation
 * view model's message.
 */
package com.lanvivo.forwardsms.ui.version

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.ui.shared.liveState
import com.lanvivo.forwardsms.UserPreferencesViewModel
import com.lanvivo.forwardsms.errorHint

// Asks the backend about this version once; a notice shows while the stored answer says invalid
@Composable
fun Version() {
    val validateVersionViewModel = hiltViewModel<ValidateVersionViewModel>()
    val userPrefViewModel = hiltViewModel<UserPreferencesViewModel>()
    // Keyed on Unit, so the effect runs once while Version stays in the composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { validateVersionViewModel.validateVersion() }
    val preferences by userPrefViewModel.userPreferences.liveState(null)
    val message by validateVersionViewModel.message.liveState("")
    // Null preferences fail the comparison with false, so no card shows before a value arrives; an
    // empty message falls back to the string resource.
    if (preferences?.isVersionValid == false) {
        Card(modifier = Modifier.fillMaxWidth().padding(15.dp), elevation = 4.dp) {
            Column(modifier = Modifier.padding(15.dp)) {
                errorHint(message.ifEmpty { stringResource(R.string.version_invalid_text) })
            }
        }
    }
}
