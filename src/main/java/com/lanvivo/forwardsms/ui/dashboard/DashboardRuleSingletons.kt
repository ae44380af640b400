package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object DashboardRuleSingletons {
    // Empty-state message shown when no rules exist
    val lambda_1: ComposableLambda = composableLambdaInstance(738020624, false, DashboardRuleLambda1(0))

    // Label of the "show all rules" button
    val lambda_2: ComposableLambda = composableLambdaInstance(698686166, false, DashboardRuleLambda2(0))
}

/**
 * Reuses DashboardRuleLambda2 from the rule button; classId 1 selects its settings-label branch.
 */
internal object DashboardPermissionsSingletons {
    // Label of the "go to settings" button
    val lambda_1: ComposableLambda = composableLambdaInstance(1873394192, false, DashboardRuleLambda2(1))
}
