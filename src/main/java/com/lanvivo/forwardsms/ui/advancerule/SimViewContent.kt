/*
 * Draws one of three advance rule composables for the given view model, chosen by the Screen
 * passed at construction, so each screen can be handed over as a plain composable lambda.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.runtime.Composable
import com.lanvivo.forwardsms.ui.advancerule.settings.AdvanceRuleSettingsViewModel

class SimViewContent(
    private val settingsViewModel: AdvanceRuleSettingsViewModel,
    private val screen: Screen
) : @Composable() (() -> Unit) {

    // Which composable of the advance rule settings this content draws
    enum class Screen { SIM_VIEW, RULE_SETTINGS, SIM_PERMISSIONS }

    @Composable
    override fun invoke() {
        when (screen) {
            Screen.SIM_VIEW -> simView(settingsViewModel)
            Screen.RULE_SETTINGS -> RuleSettingsView(settingsViewModel)
            Screen.SIM_PERMISSIONS -> simPermissions(settingsViewModel)
        }
    }
}
