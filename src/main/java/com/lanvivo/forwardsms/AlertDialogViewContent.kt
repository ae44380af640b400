/*
 * Stores the arguments of one AlertDialogView call in an object that can be invoked as a plain
 * function of a Composer and an Int, so whoever holds it can replay that call. The file-level
 * suppression allows access to Composer internals such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvivo.forwardsms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

//Alert view-----------------------------------------------------------------------------------------------------------------
class AlertDialogViewContent(
    private val title: String,
    private val openDialog: Boolean,
    private val message: String,
    private val showSecondaryButton: Boolean,
    private val allowTapOut: Boolean,
    private val primaryButtonLabel: String,
    private val secondaryButtonLabel: String,
    private val dismissHandler: (Any?) -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        val content: @Composable () -> Unit = {
            AlertDialogView(
            title,
            openDialog,
            message,
            showSecondaryButton,
            allowTapOut,
            primaryButtonLabel,
            secondaryButtonLabel,
            dismissHandler,
            )
        }
        // The cast relies on a composable lambda with no parameters being callable with a Composer
        // and an Int of changed flags. The stored `$changed` gets its lowest bit set and passes
        // through updateChangedFlags, while p2 is ignored.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1, updateChangedFlags(`$changed` or 1))
    }
}
