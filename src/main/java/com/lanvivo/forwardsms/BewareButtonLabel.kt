/*
 * Renders the content of a button row in one of three forms picked by mode, each reading
 * proceedText differently. Mode 0 shows the live countdown text from a MutableState. Mode 1 shows
 * a plain String with a dropdown arrow. Any other mode shows the label of the URLMethod held in a
 * State, with a dropdown arrow.
 */
package com.lanvivo.forwardsms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lanvivo.forwardsms.models.URLMethod

import kotlin.jvm.internal.Ref

// Button labels: mode 0 is the proceed countdown text, mode 1 an options dropdown,
// any other mode the receiver options dropdown showing the selected URL method
class BewareButtonLabel(val mode: Int, val proceedText: Ref.ObjectRef<Any?>) : (RowScope, androidx.compose.runtime.Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The when is wrapped in a composable lambda so the caller's composer and changed flags
        // can be passed straight in at the end.
        val content: @Composable () -> Unit = {
            when (mode) {
                0 -> {
                    // Reading value here subscribes the label to the state, so each countdown tick
                    // redraws it.
                    Text((proceedText.element as MutableState<String>).value)
                }

                1 -> {
                    // In this mode the Ref holds a String, not a state, so the text does not
                    // update by itself.
                    Text(
                        proceedText.element as String,
                        Modifier.padding(0.dp)
                    )
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        "Show Options",
                        Modifier.padding(0.dp)
                    )
                }

                else -> {
                    // The !! throws if the state holds null, and a value that is not a URLMethod
                    // fails the cast on the next line.
                    val value = (proceedText.element as State<*>).value!!
                    Text(
                        (value as URLMethod).label,
                        Modifier.padding(0.dp)
                    )
                    Icon(
                        Icons.Filled.ArrowDropDown,
                        "Show Receiver Options",
                        Modifier.padding(0.dp)
                    )
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
