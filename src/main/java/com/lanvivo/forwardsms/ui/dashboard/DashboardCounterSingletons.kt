/*
 * Supplies one shared composable lambda that adapts the four-argument animated-content signature
 * into a call to DashboardCounterContent for the given count.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object DashboardCounterLambda : Function4<AnimatedContentScope, Int, Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, count: Int, composer: Composer?, flags: Int) {
        // The composer must be non-null, because !! throws otherwise, and the incoming flags are
        // dropped in favour of 0.
        val content: @Composable () -> Unit = { scope.DashboardCounterContent(count) }
        (content as (Composer, Int) -> Unit)(composer!!, 0)
    }
}

/**
 * Being an object, it creates the lambda once with a fixed key and tracking off, and every caller
 * shares it.
 */
internal object DashboardCounterSingletons {
    // Content of the animated counter, keyed for recomposition
    val lambda_1: ComposableLambda = composableLambdaInstance(1320490519, false, DashboardCounterLambda)
}
