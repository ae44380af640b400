/*
 * Delegates the whole start screen to DashboardViewLambda1, handing it the caller's navigation
 * callback unchanged.
 */
package com.lanvivo.forwardsms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// The start screen: its scaffold, add button and cards come from DashboardViewLambda1 and 2
@Composable
fun DashboardView(onNavigate: (Any?) -> Unit) {
    DashboardViewLambda1(0, onNavigate).invoke(currentComposer, 0)
}
