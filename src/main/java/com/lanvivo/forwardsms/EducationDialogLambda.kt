/*
 * Adapts the zero-argument dismissHandler into a one-argument function whose behaviour depends on
 * classId. Ids 0 and 2 call it and drop the argument. Id 1 treats its result as a lazy-list item
 * provider and looks up a key. Id 3 and any other id return its result cast to Offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class)

package com.lanvivo.forwardsms

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

class EducationDialogLambda(private val dismissHandler: () -> Any?, private val classId: Int) : Function1<Any?, Any?> {
    /**
     * p1 must have the type the chosen branch casts to, or the call throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> dismissOnChange(p1 as Boolean)
        1 -> indexOfKey(p1)
        2 -> dismissOnOffset(p1 as Offset)
        3 -> offset(p1 as Density)
        else -> defaultOffset(p1 as Density)
    }

    private fun dismissOnChange(@Suppress("UNUSED_PARAMETER") value: Boolean) {
        dismissHandler.invoke()
    }

    // Index of the item with the given key, or -1 when no item has it.
    private fun indexOfKey(key: Any?): Int {
        // The provider is fetched once per lookup. Keys are compared with == starting from index
        // 0, so when keys are duplicated the lowest index wins.
        val provider = dismissHandler.invoke() as LazyListItemProviderImpl
        val itemCount = provider.itemCount
        var index = 0
        while (index < itemCount) {
            if (provider.getKey(index) == key) {
                return index
            }
            index++
        }
        return -1
    }

    private fun dismissOnOffset(@Suppress("UNUSED_PARAMETER") offset: Offset) {
        dismissHandler.invoke()
    }

    private fun offset(@Suppress("UNUSED_PARAMETER") density: Density) = dismissHandler.invoke() as Offset

    private fun defaultOffset(@Suppress("UNUSED_PARAMETER") density: Density) = dismissHandler.invoke() as Offset
}
