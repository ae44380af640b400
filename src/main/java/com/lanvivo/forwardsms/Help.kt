/*
 * Shows the help page as a scrollable column of guide cards, followed by a section that describes
 * each URL target content type. A tapped card opens a guide dialog over the page. One remembered
 * holder carries the selected card: HelpCardSelector gets it with the tapped card, and
 * HelpCardReset gets it when the dialog hides. The dialog is composed only while the holder is
 * non-null.
 */
package com.lanvivo.forwardsms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.data.urltarget.URLTargetContentType
import com.lanvivo.forwardsms.ui.help.GuideCard
import com.lanvivo.forwardsms.ui.help.GuideDialog
import com.lanvivo.forwardsms.ui.help.HelpCardReset
import com.lanvivo.forwardsms.ui.help.HelpCardSelector
import com.lanvivo.forwardsms.ui.help.HelpLambdaHost
import com.lanvivo.forwardsms.ui.help.guideCards
import com.lanvivo.forwardsms.ui.help.guideLinks

// One card per guide; a tapped card opens its guide, and the URL content types close the list
@Composable
fun Help() {
    // Null means no dialog. remember keeps the choice across recompositions, but not across a
    // configuration change.
    val selectedCard: MutableState<GuideCard?> = remember { mutableStateOf(null) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(15.dp)
    ) {
        // One clickable card per entry of guideCards, in list order, each 10 dp above the next.
        guideCards.forEach { card ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp)
                    .clickable(onClick = HelpCardSelector(selectedCard, card)),
                elevation = 4.dp,
            ) {
                HelpLambdaHost(15, card)()
            }
        }
        Text(
            stringResource(R.string.url_content_types_title),
            modifier = Modifier.padding(vertical = 10.dp),
            style = MaterialTheme.typography.h6
        )
        GeneralText(stringResource(R.string.url_content_types_text))
        // One entry per URLTargetContentType value, in declaration order, so a new constant
        // appears here without any change to this screen.
        URLTargetContentType.values().forEach { HelpLambdaHost(16, it)() }
    }
    // Placed after the Column, so the dialog is composed over the page only while a card is
    // selected. Its content reads the card again through the holder.
    selectedCard.value?.let { card ->
        GuideDialog(
            title = stringResource(card.titleId),
            hideDialog = HelpCardReset(0, selectedCard),
            guideLinks = guideLinks[card.type],
            content = { HelpLambdaHost(0, selectedCard)() }
        )
    }
}

