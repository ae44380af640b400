/*
 * Decides when to ask the user for an app review from the stored forward count, and records the
 * outcome in user preferences. Each call reads the first emitted preferences and writes back a
 * copy with one field changed. checkForReview may set canAskReview to true, and
 * updateHasUserApprovedForReview sets it back to false.
 */
package com.lanvivo.forwardsms.ui.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvivo.forwardsms.data.userpreferences.UserPreferencesRepository
import com.lanvivo.forwardsms.models.Review
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AppReviewViewModel(private val userPreferencesRepository: UserPreferencesRepository): ViewModel() {
    /**
     * Starts false and is posted from coroutines, so observers get changes on the main thread.
     */
    val canAskReview = MutableLiveData(false)

    /**
     * At stage 4 the next check is set this many forwards ahead. For example, 250 forwards gives a
     * next check at 750.
     */
    private val countGap = 500

    private fun updateReview(value: Review){
        viewModelScope.launch {
            userPreferencesRepository.userPreferencesFlow.first().let { preference ->
                userPreferencesRepository.updateUserPreferences(
                    preference.copy(review = value)
                )
            }
        }
    }

    fun updateHasUserApprovedForReview(value: Boolean){
        viewModelScope.launch {
            canAskReview.postValue(false)
            userPreferencesRepository.userPreferencesFlow.first().let { preference ->
                userPreferencesRepository.updateUserPreferences(
                    preference.copy(hasUserApprovedForReview = value)
                )
            }
        }
    }

    fun checkForReview(){
        viewModelScope.launch {
            userPreferencesRepository.userPreferencesFlow.first().let { pref->
                val totalForward=pref.totalForwards
                // A null value counts as not approved. Once it is true, no more prompts are made.
                if (pref.hasUserApprovedForReview == null || pref.hasUserApprovedForReview==false){
                    // Without a stored stage the review starts at the first stage
                    val review: Review = pref.review.let {
                        // Keeps the stored stage and check count. With no stored stage, the first
                        // prompt needs more than 20 forwards.
                        if (it?.reviewStage != null) Review(it.reviewStage, it.lastCheckCount)
                        else Review(ReviewStage.STAGE_1, 20)
                    }

                    if ( totalForward > review.lastCheckCount){
                        var reviewStage = ReviewStage.STAGE_1
                        // Thresholds of 20, 100 and 200 forwards give stages 2, 3 and 4. For
                        // example, 150 forwards gives STAGE_3.
                        if (totalForward>=20){
                            reviewStage = ReviewStage.STAGE_2

                            if (totalForward>=100){
                                reviewStage = ReviewStage.STAGE_3

                                if (totalForward>=200){
                                    reviewStage = ReviewStage.STAGE_4
                                }

                            }
                        }

                        // The lastCheckCount test is already true inside this branch, so stage 4
                        // always gives totalForward plus countGap.
                        val minCount = if (reviewStage == ReviewStage.STAGE_4 && totalForward>review.lastCheckCount) totalForward+countGap else reviewStage.minCount

                        val updatedReview = Review(reviewStage, minCount)
                        updateReview(updatedReview)
                        canAskReview.postValue(true)
                    }

                }

            }
        }
    }
}
