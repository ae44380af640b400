/*
 * Holds the delete icon drawn for a receiver row. It is kept as one property so that lambda_4
 * wraps the same block each time.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanvivo.forwardsms.R

object ComposableSingletonsContactIFieldLambda4 {

    /**
     * size fixes the icon at 28 dp square, and the zero padding adds no space around it.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24),
            contentDescription = "Delete receiver",
            modifier = Modifier
                .size(28.dp)
                .defaultMinSize(1.dp, 1.dp)
                .padding(0.dp),
        )
    }
}
