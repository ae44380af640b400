/*
 * Wraps the total and today counts so that calling the object renders CounterView with both.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.runtime.Composable

private class CounterViewInvoker(private val totalCount: Int, private val todayCount: Int) {
    @Composable
    operator fun invoke() {
        CounterView(totalCount, todayCount)
    }
}
