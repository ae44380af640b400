/*
 * Draws one of several unrelated pieces of UI from a single composable function object, chosen by
 * classId. Each branch casts selectedCard to the type it needs, and a value of the wrong type
 * throws ClassCastException during composition. Branch 0 shows the guide matching the selected
 * card's type. Branch 15 draws a card's title row with a forward arrow, and branch 14 draws a
 * white header for a screen. Branch 13 hands off to a view's own content, and any other value
 * draws a content type's label and description.
 */
package com.lanvivo.forwardsms.ui.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanvivo.forwardsms.ForwardSMSScreen
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.data.urltarget.URLTargetContentType

/**
 * Composable content for the help screen and related rows, selected by [classId];
 * [selectedCard] holds the value the chosen content is built from.
 */
class HelpLambdaHost(private val classId: Int,
                                  private val selectedCard: Any) {
    @Composable
    operator fun invoke() {
        when(classId) {
            0 -> {
                // Reading .value during composition subscribes this branch to the state, so
                // selecting another card recomposes it with the new guide. A null card, or an
                // ordinal above 4, draws nothing.
                @Suppress("UNCHECKED_CAST")
                val card = (selectedCard as MutableState<GuideCard?>).value
                // Branches follow the declaration order of AlertContentType
                when (card?.type?.ordinal) {
                    0 -> BatteryOptimizationGuide()
                    1 -> AutoStartGuide()
                    2 -> RCSMessagesGuide()
                    3 -> EnableNotificationsGuide()
                    4 -> SetUpTelegramGuide()
                }
            }
            15 -> {
                val selectedCard = selectedCard as GuideCard
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // titleId is a string resource id resolved against the current resources. As
                    // the only weighted child, the title takes all the width left after the arrow
                    // and spacer.
                    Text(
                        text = stringResource(id = selectedCard.titleId),
                        modifier = Modifier
                            .padding(10.dp)
                            .weight(0.9f),
                        style = MaterialTheme.typography.body1
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_outline_arrow_forward_ios_24),
                        contentDescription = "Show Detail",
                    )
                    // The trailing spacer keeps the arrow 10dp from the row's end.
                    Spacer(modifier = Modifier.size(10.dp))

                }
            }
            14 -> {
                val selectedCard = selectedCard as ForwardSMSScreen
                // The row spans 80% of the width. A screen shown in the drawer gets the app name
                // centred, and any other screen gets its routeName aligned to the start.
                Row(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = if(selectedCard.showInDrawer) Arrangement.Center else Arrangement.Start,
                ) {
                    Text(
                        text = "${if(selectedCard.showInDrawer) stringResource(R.string.app_name) else selectedCard.routeName}",
                        color = Color.White,
                    )
                }
            }
            // The whole branch is delegated to the view's own Content composable.
            13 -> (selectedCard as AbstractComposeView).Content()
            else -> {
                val contentType = selectedCard as URLTargetContentType
                // The label is bold, followed by ": " and the description, all at 15sp in one
                // top-aligned row.
                Row(horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.Top) {
                    Text(
                        text = contentType.label, fontWeight = FontWeight.SemiBold,
                        fontSize = 15.sp
                    )
                    Text(text = ": ", fontSize = 15.sp)
                    Text(text = contentType.description, fontSize = 15.sp)
                }
            }
        }

    }

}
