/*
 * Supplies two composable bodies behind an untyped three-argument function, picked by classId. Id
 * 0 draws the dashboard home column from PaddingValues, a Composer and change flags, and returns
 * Unit. Any other id returns a Modifier built from a Modifier, a Composer and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvivo.forwardsms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ConsumedInsetsModifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.ui.dashboard.DashboardCounter
import com.lanvivo.forwardsms.ui.dashboard.DashboardPermissions
import com.lanvivo.forwardsms.ui.dashboard.DashboardRule
import com.lanvivo.forwardsms.ui.version.Version

class DashboardViewLambda2(private val classId: Int, private val onNavigate: (Any?) -> Unit) : Function3<Any?, Any?, Any?, Any?> {
    // The composable lambdas are run on the composer handed in by the caller.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (classId) {
        0 -> {
            // Casting to ComposableLambda lets the body run on the composer passed in as p2, with
            // p3 as its flags.
            val content: @Composable (PaddingValues) -> Unit = { HomeContent(it) }
            (content as ComposableLambda)(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())
            Unit
        }
        else -> {
            // The result is remembered keyed on onNavigate, so the same ConsumedInsetsModifier
            // instance comes back on recomposition until the callback changes; the incoming
            // modifier does not feed into it.
            val factory: @Composable (Modifier) -> Modifier = { consumedInsets(it) }
            (factory as (Modifier, Composer, Int) -> Modifier)(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
        }
    }

    @Composable
    private fun HomeContent(@Suppress("UNUSED_PARAMETER") paddingValues: PaddingValues) {
        // Sections stack top to bottom after a 15dp spacer, and DashboardRule's callback forwards
        // its argument to onNavigate unchanged.
        Column(horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.size(15.dp))
            DashboardPermissions()
            Version()
            DashboardCounter()
            DashboardRule({ onNavigate(it) })
        }
    }

    @Composable
    private fun consumedInsets(@Suppress("UNUSED_PARAMETER") modifier: Modifier): Modifier =
        remember(onNavigate) { ConsumedInsetsModifier(onNavigate) }
}
