/*
 * Draws the Email, Telegram and URL entries of the contact type menu, each as an icon, a 10 dp gap
 * and a label. invoke turns the call into a composable lambda and runs it with the composer and
 * changed word it receives. Content then picks the entry from classId. The three shared instances
 * in the companion are the blocks that lambda_1 to lambda_3 wrap.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lanvivo.forwardsms.models.ContactType

// One class serves the Email, Telegram and URL dropdown items, chosen by classId.
class ComposableSingletonsContactIFieldLambda1(
    private val classId: Int
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Unlike the text field wrappers, changed is passed on unaltered, with no bit forced on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(scope) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    fun Content(scope: RowScope) {
        // These ids are local to this class: here 0 is Email, while ContactItemExpandLambda uses 0
        // for SMS. Any id above 1 gives URL.
        when(classId) {
            0 -> {
                Icon(
                    painterResource(id = ContactType.Email.icon),
                    "Email"
                )
                Spacer(modifier = Modifier.size(10.dp))
                Text(text = "Email")
            }

            1 -> {
                Icon(
                    painterResource(id = ContactType.Telegram.icon),
                    "Telegram"
                )
                Spacer(modifier = Modifier.size(10.dp))
                Text(text = "Telegram")
            }

            else -> {
                Icon(
                    painterResource(id = ContactType.URL.icon),
                    "URL"
                )
                Spacer(modifier = Modifier.size(10.dp))
                Text(text = "URL")
            }
        }
    }

    /**
     * INSTANCE2 passes 2, which reaches the else branch.
     */
    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsContactIFieldLambda1(0)

        @JvmField
        val INSTANCE1 = ComposableSingletonsContactIFieldLambda1(1)

        @JvmField
        val INSTANCE2 = ComposableSingletonsContactIFieldLambda1(2)
    }
}
