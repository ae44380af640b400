/*
 * Draws one dashboard counter card: a calendar icon, a one-line label and an animated count,
 * stacked with fixed padding. classId 0 gives the total card and any other value gives today's
 * card; the secondary constructor passes 0, while the primary one defaults to 1. The label's
 * TextOverflowShrink callback writes to the shared textStyle and readyToDraw states, shrinking the
 * font until the label fits.
 */
package com.lanvivo.forwardsms.ui.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.lanvivo.forwardsms.R

/**
 * Both MutableState objects come from the caller, and reading their values here means each write
 * from the shrink callback recomposes the card with the new style.
 */
internal class CounterCardContent(
    private val totalCount: Int,
    private val textStyle: MutableState<TextStyle>,
    private val readyToDraw: MutableState<Boolean>,
    private val classId: Int = 1
) {
    /**
     * Takes the same inputs in a different order, and this overload always builds the total
     * variant.
     */
    constructor(
        readyToDraw: MutableState<Boolean>,
        totalCount: Int,
        textStyle: MutableState<TextStyle>
    ): this(totalCount, textStyle, readyToDraw, 0)
    @Composable
    operator fun invoke() {
        when (classId) {
            // drawWithContent skips drawing while readyToDraw is false, so the oversized
            // intermediate label sizes are not shown.
            0 -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 15.dp, end = 8.dp, bottom = 15.dp)
                    .drawWithContent { if (readyToDraw.value) drawContent() }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_outline_calendar_month_20),
                    contentDescription = "Total Calendar",
                    tint = Color.DarkGray,
                )
                Spacer(modifier = Modifier.size(10.dp))
                // remember keeps one callback bound to the states passed in on first composition;
                // each overflowing layout scales the font by 0.9, for example 20sp to 18sp to
                // 16.2sp, until the label fits.
                Text(
                    text = stringResource(R.string.total_forwards_label),
                    style = textStyle.value,
                    softWrap = false,
                    maxLines = 1,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    onTextLayout = remember { TextOverflowShrink(textStyle, readyToDraw) }
                )
                Spacer(modifier = Modifier.size(20.dp))
                AnimatedText(count = totalCount)
            }
            else -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 15.dp, end = 8.dp, bottom = 15.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_today_20),
                    contentDescription = "Today Calendar",
                    tint = Color.DarkGray,
                )
                Spacer(modifier = Modifier.size(10.dp))
                // This column has no drawWithContent gate, so the label is drawn at each size the
                // shrink callback tries.
                Text(
                    text = stringResource(R.string.today_forwards_label),
                    style = textStyle.value,
                    softWrap = false,
                    maxLines = 1,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    onTextLayout = remember { TextOverflowShrink(textStyle, readyToDraw) }
                )
                Spacer(modifier = Modifier.size(20.dp))
                // Both variants animate totalCount, so the card shows whichever count the caller
                // passes in.
                AnimatedText(count = totalCount)
            }
        }
    }
}
