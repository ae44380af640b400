/*
 * Builds the animation for a changing Int: the new content rises from one full height below while
 * fading in, and the old content rises by its full height while fading out, both on one
 * medium-low-stiffness spring. TRANSITION ignores its scope and always pairs these two.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

internal class AnimatedTextTransition private constructor() : Function1<Int, Int> {
    /**
     * As initialOffsetY this returns the full height it receives, so a 40px-tall number starts
     * 40px below its resting place.
     */
    override operator fun invoke(x: Int): Int = x
    companion object {
        // New value slides in from below while the old one slides out upwards
        val POSITIVE: EnterTransition =
            slideInVertically(
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
                initialOffsetY = AnimatedTextTransition()) + fadeIn()
        /**
         * Negating the height moves the old value upward, so a 40px-tall number ends at -40px.
         */
        val NEGATIVE: ExitTransition =
            slideOutVertically(
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
                targetOffsetY = { x -> -x }) + fadeOut()
        val TRANSITION: (AnimatedContentTransitionScope<Int>) -> ContentTransform = {
            (POSITIVE).togetherWith(NEGATIVE)
        }
    }
}
