/*
 * Shows the review prompt dialog, driven by an AppReviewViewModel that is scoped to the given
 * activity. On entering the composition the model is asked to check whether a prompt is due, and
 * its canAskReview LiveData opens the dialog. Accepting closes the dialog and requests the Play
 * review flow, whose completion goes to AppReviewLambda together with the manager, the activity
 * and the model; any other answer records that the user did not approve.
 */
package com.lanvivo.forwardsms.ui.review

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import com.lanvivo.forwardsms.AlertDialogView
import com.lanvivo.forwardsms.ui.shared.liveState
import com.lanvivo.forwardsms.R
import com.google.android.play.core.review.ReviewManagerFactory

// Asks for a review once the forwards pass a stage; agreeing runs the store's review flow
@Composable
fun AppReview(activity: AppCompatActivity) {
    // Because the activity is the ViewModelStoreOwner, the model outlives this composable;
    // remember avoids repeating the provider lookup on each recomposition.
    val appReviewViewModel = remember { ViewModelProvider(activity)[AppReviewViewModel::class.java] }
    val canAskReview by appReviewViewModel.canAskReview.liveState(false)
    // The Unit key runs the check once, when AppReview enters the composition, and not again on
    // recomposition.
    LaunchedEffect(Unit) { appReviewViewModel.checkForReview() }
    AlertDialogView(
        title = stringResource(R.string.review_prompt_title),
        openDialog = canAskReview,
        message = stringResource(R.string.review_prompt_message),
        showSecondaryButton = true,
        primaryButtonLabel = stringResource(R.string.review_prompt_accept),
        secondaryButtonLabel = stringResource(R.string.review_prompt_later),
    ) { accepted ->
        if (accepted == true) {
            // The flag is cleared before the flow is requested, so the dialog closes at once and
            // stays closed while the store flow runs.
            appReviewViewModel.canAskReview.value = false
            val reviewManager = ReviewManagerFactory.create(activity)
            reviewManager.requestReviewFlow()
                .addOnCompleteListener(AppReviewLambda(reviewManager, activity, activity, appReviewViewModel))
        } else {
            // Later, or a tap outside: asked again at the next stage.
            appReviewViewModel.updateHasUserApprovedForReview(false)
        }
    }
}
