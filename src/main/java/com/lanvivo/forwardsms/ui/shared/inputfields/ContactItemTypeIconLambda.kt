/*
 * Draws either the button that opens the contact type menu or the menu's phone number entry,
 * depending on classId. Unlike the other wrappers, it is called directly as a composable function
 * with the RowScope it sits in. Both branches take their icon from the contactType given at
 * construction.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanvivo.forwardsms.models.ContactType

// classId 0 draws the type button content, any other value the phone number dropdown item.
class ContactItemTypeIconLambda(
    private val contactType: ContactType,
    private val classId: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when(classId) {
            // The type icon is followed by a drop-down arrow. Both icons share one description and
            // zero padding.
            0 -> {
                Icon(
                    painter = painterResource(id = contactType.icon),
                    contentDescription = "Show Receiver Options",
                    modifier = Modifier.padding(0.dp),
                )
                Icon(
                    Icons.Filled.ArrowDropDown,
                    contentDescription = "Show Receiver Options",
                    modifier = Modifier.padding(0.dp),
                )
            }

            else -> {
                // Only the label is fixed. The icon follows contactType, so any classId other than
                // 0, such as 1, draws that type's icon next to the phone number text.
                Icon(
                    painterResource(id = contactType.icon),
                    "Phone Number"
                )
                Spacer(modifier = Modifier.size(10.dp))
                Text(text = "Phone Number")
            }
        }
    }
}
