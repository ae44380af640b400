/*
 * Builds two dialog bodies as composable function objects, one for a guide and one for the privacy
 * policy. Each class captures its inputs at construction and draws them when invoked from
 * composition. The caller supplies the ScrollState and so owns the scroll position. Guide link
 * clicks go through GuideDialogActionHandler with classId 0, which opens the url with an
 * ACTION_VIEW intent. The policy link opens through the supplied UriHandler. Closing, accepting
 * and declining are all left to the callbacks the caller passes in.
 */
package com.lanvivo.forwardsms.ui.help

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanvivo.forwardsms.GeneralText
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.ui.linktext.LinkText
import com.lanvivo.forwardsms.ui.linktext.LinkTextData
import com.lanvivo.forwardsms.ui.theme.OffWhite

/** Guide dialog body: title card, scrollable guide content and the helpful links list. */
class GuideDialogContent(
    private val scrollState: ScrollState,
    private val hideDialog: () -> Unit,
    private val title: String,
    private val content: @Composable () -> Unit,
    private val guideLinks: List<GuideLink>?,
    private val context: Context
) {
    /**
     * Must be called from a composable scope. Only the column under the title card scrolls.
     */
    @Composable
    operator fun invoke() {
        // The OffWhite background fills the whole dialog area, behind both the card and the
        // scrolling content.
        Box(modifier = Modifier.fillMaxSize().background(OffWhite)) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The card sits outside the scrolling column, so the title and close button stay
                // visible while the guide scrolls.
                Card(
                    shape = MaterialTheme.shapes.large,
                    elevation = 10.dp,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the title all the width left after the close button, so
                        // a long title wraps instead of pushing the button out.
                        Text(
                            text = title,
                            modifier = Modifier
                                .weight(1f)
                                .padding(15.dp),
                            style = MaterialTheme.typography.h6
                        )
                        // hideDialog is passed straight through, so the dialog closes only if the
                        // caller's callback changes its own state.
                        IconButton(onClick = hideDialog) {
                            Icon(Icons.Filled.Close, contentDescription = "Close")
                        }
                    }
                }
                // The caller's scrollState drives this column. Reusing the same state keeps the
                // scroll offset across recompositions.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .verticalScroll(scrollState)
                ) {
                    // A 15dp gap separates the first line of content from the title card.
                    Spacer(modifier = Modifier.size(15.dp))
                    content()
                    // A null list and an empty list both skip the disclaimer, the heading and the
                    // rows, leaving only the guide content.
                    guideLinks?.let {links ->
                        if(links.isNotEmpty()) {
                            Text(
                                text = "* Steps described could differ based on phone model and version",
                                modifier = Modifier.padding(vertical = 15.dp),
                                color = Color.DarkGray,
                                fontStyle = FontStyle.Italic,
                                style = MaterialTheme.typography.caption
                            )
                            Text("Helpful Links:", style = MaterialTheme.typography.body1)
                            // Numbering is one-based. For example, the link at index 2 is shown as
                            // "3. ".
                            links.forEachIndexed { index, link ->
                                Row(
                                    modifier = Modifier.padding(bottom = 5.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Bottom
                                ) {

                                    // There are three segments. The number prefix and the trailing
                                    // space have null tag, url and handler, so they render as
                                    // plain text, and only the middle segment is a link. Its tag
                                    // is "battery_link_" plus the index, so the third link gets
                                    // battery_link_2. A click builds a new
                                    // GuideDialogActionHandler with classId 0, which needs
                                    // LinkText to pass an AnnotatedString.Range whose item is the
                                    // url string.
                                    LinkText(
                                        listOf(
                                            LinkTextData("${index + 1}. ", null, null, null),
                                            LinkTextData(
                                                link.label.toString(),
                                                "battery_link_$index",
                                                link.url.toString(),
                                                { GuideDialogActionHandler(context, 0).invoke(it) }
                                            ),
                                            LinkTextData(" ", null, null, null)
                                        ),
                                    )
                                    // The 15dp icon after each link is tinted with the primary
                                    // colour and marks the link as opening outside the dialog.
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_baseline_open_in_new_24),
                                        contentDescription = "Helpful link",
                                        modifier = Modifier.size(15.dp),
                                        tint = MaterialTheme.colors.primary,
                                    )
                                }
                            }
                        }
                    }
                    // The bottom spacer keeps the last link clear of the edge when the column is
                    // scrolled to its end.
                    Spacer(modifier = Modifier.size(30.dp))
                }
            }
        }
    }
}

/** Privacy policy body: scrollable policy text with a bordered action card below it. */
class PrivacyPolicyContent(
    private val scrollState: ScrollState,
    private val policyLink: AnnotatedString,
    private val permissions: List<String>,
    private val uriHandler: UriHandler,
    private val onDecline: () -> Unit,
    private val onAccept: () -> Unit
) {
    /**
     * The outer column does not scroll, so the Accept/Decline card below stays pinned while the
     * policy text scrolls.
     */
    @Composable
    operator fun invoke() {
        Column {
            // weight(1f) gives the text column all the height left after the action card, so the
            // card is never pushed off screen. Scroll comes before padding, so the padding scrolls
            // along with the text.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState, enabled = true)
                    .padding(15.dp)
            ) {
                Text(
                    text = "Privacy Policy and Data Security",
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )
                GeneralText("Cross-device synchronization or transfer of SMS or calls - Apps that enable the user to sync texts and phone calls across multiple devices (such as between phone and laptop)")
                Text(text = "Permissions Requested", fontWeight = FontWeight.SemiBold)
                GeneralText("The app requests following permission from the user:")
                Column(modifier = Modifier.padding(bottom = 15.dp)) {
                    // Each permission string gets one bulleted row. An empty list leaves only the
                    // column's 15dp bottom padding.
                    for (permission in permissions) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Bullet point
                            Canvas(
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(6.dp)
                            ) {
                                // The bullet is a filled black circle drawn to the 6dp Canvas
                                // size.
                                drawCircle(Color.Black)
                            }
                            Text(text = permission)
                        }
                    }
                }
                Text(text = "Managing Permissions", fontWeight = FontWeight.SemiBold)
                GeneralText("The permissions will be reqested by the app at run time and it will also describe the reason it is being requested. Only those permissions will be requested which are required for proper functioning of the app. User can manage the permission from app details in the phone settings.")
                Text(text = "Data handling procedures", fontWeight = FontWeight.SemiBold)
                GeneralText("This app transmits SMS data using HTTPS connections to the app server which further uses secure procedure to safely send SMS to recipient.")
                Text(text = "Data retention and deletion policy", fontWeight = FontWeight.SemiBold)
                GeneralText("This app retains data only on user device which can be deleted either by deleting application or by explicitly clearing app data. The SMS data sent to app server is processed ephemerally hence it is removed as soon as it is sent to recipient.")
                // A tap passes a character offset, and getStringAnnotations(offset, offset)
                // returns the annotations covering that character. Only the first one is opened,
                // whatever its tag. For example, if an annotation spans characters 10 to 30, a tap
                // at 15 opens its item, and a tap at 5 finds nothing and does nothing.
                ClickableText(
                    text = policyLink,
                    modifier = Modifier.padding(vertical = 15.dp),
                    style = MaterialTheme.typography.body1,
                    onClick = { offset ->
                        policyLink.getStringAnnotations(offset, offset)
                            .firstOrNull()
                            ?.let { uriHandler.openUri(it.item) }
                    }
                )
                // The spacer leaves room between the policy link and the bottom of the scrolling
                // area.
                Spacer(modifier = Modifier.size(20.dp))
            }
            // The card has a transparent background, a 1dp light-grey border and no elevation, so
            // it reads as an outlined button bar.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large,
                backgroundColor = Color.Transparent,
                border = BorderStroke(1.dp, SolidColor(Color.LightGray)),
                elevation = 0.dp
            ) {
                Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                    // Both buttons only call the caller's callbacks. The content does not close
                    // itself or record the choice.
                    TextButton(onClick = onDecline) {
                        Text(text = "Decline")
                    }
                    TextButton(onClick = onAccept) {
                        Text(text = "Accept")
                    }
                }
            }
        }
    }
}
