/*
 * Packs two unrelated jobs into one class, selected by classId: a key function for sender rows and
 * a composable that draws one icon of the advanced-rule screen. The companion builds one instance
 * per id, and callers pick an instance and call the matching invoke. The key invoke ignores
 * classId altogether, and the icon invoke on senderKey would draw Remove.
 */
package com.lanvivo.forwardsms.ui.advancerule

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.models.AddSenderItem

// classId 0 is the sender list item key, the other ids draw the screen's icons
final class AdvanceRuleIcons(val classId: Int) {
    
    /**
     * This is the key for the sender list. Each row is keyed by the sender's id rather than its
     * position, so rows keep their identity when senders are removed or reordered.
     */
    fun invoke(index: Int, senderItem: AddSenderItem): Any {
        // Two senders sharing an id would share a key; the Int is boxed to Any.
        return senderItem.id
    }
    
    @Composable
    fun invoke() {
        // Ids 1 to 4, 7 and 8 draw the same link-tinted help icon. Ids 5 and 6 draw a 20 dp clock
        // for start and end time, and 9 draws Add. Every other id, including 0 and 10, falls
        // through to Remove.
        when (classId) {
            // colorResource resolves R.color.link against the current configuration, so the tint
            // follows resource variants such as night colors.
            1 -> Icon(painter = painterResource(id = R.drawable.ic_baseline_help_outline_20), contentDescription = "help", tint = colorResource(
                id = R.color.link), modifier = Modifier)
            2 -> Icon(painter = painterResource(id = R.drawable.ic_baseline_help_outline_20), contentDescription = "help", tint = colorResource(
                id = R.color.link), modifier = Modifier)
            3 -> Icon(painter = painterResource(id = R.drawable.ic_baseline_help_outline_20), contentDescription = "help", tint = colorResource(
                id = R.color.link), modifier = Modifier)
            4 -> Icon(painter = painterResource(id = R.drawable.ic_baseline_help_outline_20), contentDescription = "help", tint = colorResource(
                id = R.color.link), modifier = Modifier)
            // Only the clocks get an explicit size; every other icon keeps Icon's default sizing.
            5 -> Icon(painter = painterResource(id = R.drawable.ic_outline_access_time_24), contentDescription = "Start Time", modifier = Modifier.size(size = 20.dp))
            6 -> Icon(painter = painterResource(id = R.drawable.ic_outline_access_time_24), contentDescription = "End Time", modifier = Modifier.size(size = 20.dp))
            7 -> Icon(painter = painterResource(id = R.drawable.ic_baseline_help_outline_20), contentDescription = "help", tint = colorResource(
                id = R.color.link), modifier = Modifier)
            8 -> Icon(painter = painterResource(id = R.drawable.ic_baseline_help_outline_20), contentDescription = "help", tint = colorResource(
                id = R.color.link), modifier = Modifier)
            // Add and Remove pass no tint, so they use Icon's default tint from the local content
            // color.
            9 -> Icon(painter = painterResource(id = R.drawable.ic_baseline_add_24), contentDescription = "Add", modifier = Modifier)
            else -> Icon(painter = painterResource(id = R.drawable.ic_baseline_remove_24), contentDescription = "Remove", modifier = Modifier)
        }
    }
    
    companion object {
        /**
         * The companion creates one instance per id once, and each is shared wherever that id is
         * needed. senderKey pairs with the key function, and the others with the icons.
         */
        val senderKey = AdvanceRuleIcons(classId=0)
        /**
         * Ids 1 to 4, 7 and 8 draw identical icons, so these instances differ only in which one a
         * caller holds.
         */
        val sendersHelpIcon = AdvanceRuleIcons(classId=1)
        val scheduleHelpIcon = AdvanceRuleIcons(classId=2)
        val simHelpIcon = AdvanceRuleIcons(classId=3)
        val delayedHelpIcon = AdvanceRuleIcons(classId=4)
        /**
         * Start and end clocks differ only in contentDescription, which accessibility services
         * announce.
         */
        val startTimeIcon = AdvanceRuleIcons(classId=5)
        val endTimeIcon = AdvanceRuleIcons(classId=6)
        val messageTemplateHelpIcon = AdvanceRuleIcons(classId=7)
        val subjectTemplateHelpIcon = AdvanceRuleIcons(classId=8)
        val addIcon = AdvanceRuleIcons(classId=9)
        /**
         * A new id needs its own branch in the when, or it draws Remove.
         */
        val removeIcon = AdvanceRuleIcons(classId=10)
    }
}
