/*
 * Lets the user write feedback and send it through FeedbackViewModel, with the form held in the
 * view model's live data. Each field writes straight to its live data, and the screen recomposes
 * from liveState, so edits last as long as the view model. Sending sets the loading flag, then
 * hands the email, the message and the app's files directory to sendFeedback. The response appears
 * once the view model posts a string resource id.
 */
package com.lanvivo.forwardsms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanvivo.forwardsms.ui.shared.inputfields.isValidEmail
import com.lanvivo.forwardsms.ui.shared.liveState

// Feedback: an optional email for a reply and a message, sent with the app's log
@Composable
fun Feedback() {
    val feedbackViewModel = hiltViewModel<FeedbackViewModel>()
    val context = LocalContext.current
    val email by feedbackViewModel.emailAddress.liveState("")
    val message by feedbackViewModel.message.liveState("")
    // Starts true because an empty address is allowed.
    val hasValidEmail by feedbackViewModel.hasValidEmail.liveState(true)
    val isLoading by feedbackViewModel.isLoading.liveState(false)
    val response by feedbackViewModel.responseMessages.liveState(null)
    Column(modifier = Modifier.padding(15.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        GeneralText(stringResource(R.string.feedback_title))
        OutlinedTextField(
            value = email ?: "",
            onValueChange = {
                feedbackViewModel.emailAddress.value = it
                feedbackViewModel.hasValidEmail.value = it.isEmpty() || isValidEmail(it)
            },
            label = { Text(stringResource(R.string.feedback_email_hint)) },
            isError = !hasValidEmail,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        // The hint shows under the email field only while the current address fails the check.
        if (!hasValidEmail) errorHint(stringResource(R.string.feedback_invalid_email))
        OutlinedTextField(
            value = message ?: "",
            onValueChange = { feedbackViewModel.message.value = it },
            label = { Text(stringResource(R.string.feedback_message_hint)) },
            minLines = 5,
            modifier = Modifier.fillMaxWidth()
        )
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Clear empties only the message. The email field keeps its value.
            OutlinedButton(onClick = { feedbackViewModel.message.value = "" }, content = FeedbackLambda6)
            // Send is enabled only with an empty or valid email and a message that is not blank.
            // For example, a message of three spaces keeps it disabled.
            Button(
                onClick = {
                    feedbackViewModel.isLoading.value = true
                    feedbackViewModel.sendFeedback(email, message, context.filesDir)
                },
                enabled = hasValidEmail && !message.isNullOrBlank(),
                content = FeedbackLambda4
            )
        }
        if (isLoading) CircularProgressIndicator()
        // response holds a string resource id that is resolved here. Null shows nothing.
        response?.let { GeneralText(stringResource(it)) }
    }
}
