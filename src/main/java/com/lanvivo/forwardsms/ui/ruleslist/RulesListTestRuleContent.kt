/*
 * Lays out the body of the test-rule dialog: a title card, then a scrollable column with a sender
 * phone field, a message field, an error hint, the last send result and the Close and Send
 * buttons. Text edits go through RulesListSampleInput, which writes the sample values and error
 * flags into the view model. Those flags are read back here from the model to mark fields and to
 * enable Send, while the sample texts, the result and the progress come in as State parameters.
 * Send passes the rule id stored in the view model to testMessage, and Close only calls
 * hideDialog.
 */
package com.lanvivo.forwardsms.ui.ruleslist

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import com.lanvivo.forwardsms.models.ContactType
import com.lanvivo.forwardsms.ui.shared.inputfields.ContactItem
import com.lanvivo.forwardsms.ui.theme.OffWhite
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun RulesListTestRuleContent(
    scrollState: ScrollState,
    samplePhoneNumber: State<String?>,
    model: RulesListViewModel,
    sampleMessage: State<String?>,
    sendTestMessageResult: State<String?>,
    hideDialog: () -> Unit,
    isSendTestMessageInProgress: State<Boolean>,
    testMessage: (ruleId: Int) -> Unit
) {

    // The dialog body takes 90% of the available width, with an OffWhite background behind all of
    // it.
    Box(
        modifier = Modifier
            .fillMaxWidth(.9f)
            .background(OffWhite, RectangleShape)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Card(
                shape = MaterialTheme.shapes.large,
                elevation = 10.dp,
            ) {
                Text(
                    "Test Rule",
                    modifier = Modifier.padding(10.dp),
                    style = MaterialTheme.typography.caption
                )
            }
            // Only this inner column scrolls; the title card above it stays fixed.
            Column(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(
                    modifier = Modifier
                        .padding(top = 15.dp)
                )
                Text("You can override the custom message to send")
                Spacer(modifier = Modifier.size(15.dp))
                Text("Sender", style = MaterialTheme.typography.overline)
                // Reuses the shared contact field, fixed to ContactType.General with type
                // switching off. Its delete, select and error callbacks do nothing, so only
                // onTextChanged has an effect. A null sample number shows as an empty field, and
                // "== true" treats a null error flag as no error.
                ContactItem(
                    samplePhoneNumber.value ?: "",
                    ContactType.General,
                    model.samplePhoneNumberHasError.value == true,
                    false,
                    onDelete = RulesListTestRuleNoOp.instance1,
                    onSelect = RulesListContactTypeCheck.instance,
                    onError = RulesListContactTypeCheck.instance1,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(Color.White, RectangleShape),
                    canChangeType = false,
                    placeHolderText = "Enter sender phone number",
                    onTextChanged = RulesListSampleInput(model, true)
                )
                Spacer(modifier = Modifier.size(5.dp))
                Text("Message", style = MaterialTheme.typography.overline)
                // The padding comes before the background, so the bottom 15 dp of the 120 dp
                // height stays outside the white area.
                OutlinedTextField(
                    value = sampleMessage.value ?: "",
                    onValueChange = RulesListSampleInput(model, false),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(120.dp)
                        .padding(bottom = 15.dp)
                        .background(Color.White, RoundedCornerShape(5.dp)),
                    isError = model.sampleMessageHasError.value == true,
                    maxLines = 5,
                    shape = RoundedCornerShape(5.dp)
                )
                // The hint is always laid out and only made visible through alpha, so the layout
                // does not shift when the error appears or clears.
                Text(
                    "Please enter sample message to send",
                    modifier = Modifier.alpha(if (model.sampleMessageHasError.value == true) 1f else 0f),
                    color = MaterialTheme.colors.error,
                    style = MaterialTheme.typography.caption
                )

                // Shown only for a non-null, non-empty result. RulesListSampleInput sets the
                // result to an empty string on every edit, which hides it again.
                sendTestMessageResult.value?.let { result ->
                    if (result.isNotEmpty()) {
                        Text(result, style = MaterialTheme.typography.body2)

                    }
                }

                Spacer(modifier = Modifier.size(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    OutlinedButton(
                        onClick = hideDialog,
                        content = {
                            Text("Close")
                        }
                    )
                    Spacer(modifier = Modifier.size(15.dp))
                    // If no rule id is stored, 0 is sent.
                    Button(
                        onClick = { testMessage(model.ruleIdForTestAlert.value ?: 0) },
                        enabled = ((isSendTestMessageInProgress.value == true) ||
                                model.sampleMessageHasError.value == true ||
                                model.samplePhoneNumberHasError.value == true
                                ).not()
                    )
                    {
                        Text("Send")
                    }
                }
                Spacer(modifier = Modifier.size(15.dp))
            }

        }
    }
}
