package com.lanvivo.forwardsms.ui.linktext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Restarts [LinkText] with the arguments it was first composed with.
 */
class LinkTextLambda(
    private val linkTextData: List<LinkTextData>,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultMask: Int
) : @Composable () -> Unit {
    /**
     * Both arguments are the ones captured at construction, so every restart shows the same links
     * with the same modifier.
     */
    @Composable
    override operator fun invoke() {
        return LinkText(linkTextData = linkTextData,
            modifier = modifier,)
    }
}
