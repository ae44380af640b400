/*
 * Renders one of four dashboard composables, chosen by classId, when invoked as a two-argument
 * function with a Composer and change flags. Id 0 builds a Scaffold whose body goes to
 * DashboardViewLambda2 and whose floating button is the add-rule button. Id 1 shows that button
 * alone. Id 2 shows the basic rule card and any other value shows the advanced one. Every button
 * reports clicks through the shared onNavigate callback with Unit, so the receiver cannot tell
 * from the argument which button fired.
 */
package com.lanvivo.forwardsms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvivo.forwardsms.ui.ruleSelection.CreateAdvancedRuleText
import com.lanvivo.forwardsms.ui.ruleSelection.CreateBasicRuleText

class DashboardViewLambda1(private val classId: Int, private val onNavigate: (Any?) -> Unit) : Function2<Any?, Any?, Any?> {
    /**
     * Entry point for untyped callers: p1 must be a Composer and p2 a Number, otherwise the casts
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) = invoke(p1 as Composer, (p2 as Number).toInt())

    // Runs the selected body as a composable lambda on the given composer.
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changed: Int) {
        // Wraps the dispatch in a composable lambda, then calls it directly with the caller's
        // composer and flags. This depends on such a lambda accepting a Composer and an Int as
        // parameters at runtime.
        val content: @Composable () -> Unit = {
            when (classId) {
                0 -> DashboardScaffold()
                1 -> RuleAdd()
                2 -> RuleSimple()
                else -> RuleComplex()
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun DashboardScaffold() {
        // The body's padding values go to DashboardViewLambda2 with id 0, run on the current
        // composer with change flags 0.
        Scaffold(
            floatingActionButton = { RuleAdd() },
            floatingActionButtonPosition = FabPosition.End
        ) { paddingValues -> DashboardViewLambda2(0, onNavigate).invoke(paddingValues, currentComposer, 0) }
    }

    @Composable
    private fun RuleAdd() {
        ExtendedFloatingActionButton(
            text = AddRuleText,
            onClick = { onNavigate(Unit) },
            icon = AddRuleIcon,
            contentColor = Color.White
        )
    }

    @Composable
    private fun RuleSimple() {
        Column(Modifier.fillMaxWidth(1f).padding(20.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Basic", fontWeight = FontWeight.W500, style = MaterialTheme.typography.h6)
            Spacer(modifier = Modifier.size(20.dp))
            Text("Add single receiver to forward and one optional sender to filter.", color = Color.Gray, textAlign = TextAlign.Center, lineHeight = 35.sp)
            Spacer(modifier = Modifier.size(15.dp))
            // The basic and advanced cards differ only in title, description and button label, and
            // both navigate with Unit.
            Button({ onNavigate(Unit) }) { CreateBasicRuleText() }
        }
    }

    @Composable
    private fun RuleComplex() {
        Column(Modifier.fillMaxWidth(1f).padding(20.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Advanced", fontWeight = FontWeight.W500, style = MaterialTheme.typography.h6)
            Spacer(modifier = Modifier.size(20.dp))
            Text("Add multiple receivers and senders along with template, schedule configuration.", color = Color.Gray, textAlign = TextAlign.Center, lineHeight = 35.sp)
            Spacer(modifier = Modifier.size(15.dp))
            Button({ onNavigate(Unit) }) { CreateAdvancedRuleText() }
        }
    }
}
