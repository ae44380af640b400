/*
 * Wraps one lazy list item as a composable function object, so invoking it composes the provider's
 * Item for the stored index and item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalFoundationApi::class)

package com.lanvivo.forwardsms.ui.linktext

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.runtime.Composable

/**
 * Restarts a single lazy list item of the given provider.
 */
class LinkTextItemLambda(
    private val itemProvider: LazyListItemProviderImpl,
    private val index: Int,
    private val item: Any,
    private val defaultMask: Int
): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Index and item are fixed when the object is built, so every call composes that same item
        // again.
        return itemProvider.Item(index, item)
    }
}
