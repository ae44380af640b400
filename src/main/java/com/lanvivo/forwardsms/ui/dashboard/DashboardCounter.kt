/*
 * Shows the forward counters on the dashboard. DashboardCounter reads the user preferences and,
 * once they load, passes the total and today's count from getTodayForwardsCount to CounterView,
 * which lays out two equal cards. AnimatedText animates a number change with the
 * AnimatedTextTransition spec.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanvivo.forwardsms.UserPreferencesViewModel
import com.lanvivo.forwardsms.ui.shared.liveState
import com.lanvivo.forwardsms.utils.getTodayForwardsCount

// Total and today's forwards, as the user preferences hold them
@Composable
fun DashboardCounter() {
    val userPrefViewModel = hiltViewModel<UserPreferencesViewModel>()
    val preferences by userPrefViewModel.userPreferences.liveState(null)
    // Nothing is drawn until the preferences load, because the state starts at null.
    preferences?.let {
        CounterView(it.totalForwards, getTodayForwardsCount(it.todayForwards))
    }
}

@Composable
fun CounterView(totalCount: Int, todayCount: Int) {
    // Both labels share one style, so they shrink together until the longer one fits.
    val body1 = MaterialTheme.typography.body1
    // Remembered once, starting from body1, and handed to both cards along with readyToDraw.
    val textStyle = remember { mutableStateOf(body1) }
    val readyToDraw = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // weight 1f on each card splits the width left after the 15dp gap evenly between them.
        Card(modifier = Modifier.weight(1f), elevation = 4.dp) {
            CounterCardContent(readyToDraw, totalCount, textStyle)()
        }
        Card(modifier = Modifier.weight(1f), elevation = 4.dp) {
            CounterCardContent(todayCount, textStyle, readyToDraw)()
        }
    }
}

@Composable
fun AnimatedText(count: Int) {
    // Keyed on count, so each new value animates in from the old one. The label only names the
    // animation for tooling.
    AnimatedContent(targetState = count, transitionSpec = AnimatedTextTransition.TRANSITION, label = "count") {
        DashboardCounterSingletons.lambda_1(this, it, currentComposer, 0)
    }
}
