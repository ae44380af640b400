package com.lanvivo.forwardsms

import com.lanvivo.forwardsms.models.PhoneNotifications
import com.lanvivo.forwardsms.models.PhoneNotificationsContact

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Saves the settings and tells whether they were stored.
 */
suspend fun savePhoneNotifications(phoneNotificationsViewModel: PhoneNotificationsViewModel): Boolean {
    try {
        // A null or empty contact value skips the save. An empty value is never stored.
        if (phoneNotificationsViewModel.contactValue.value.isNullOrEmpty()) {
            return false
        }

        // A null field makes !! throw here. The catch below logs that, so nothing is saved.
        val contact = PhoneNotificationsContact(
            type = phoneNotificationsViewModel.contactType.value!!,
            value = phoneNotificationsViewModel.contactValue.value!!
        )


        val phoneNotifications = PhoneNotifications(
            id = 0,
            canSendMissedCall = phoneNotificationsViewModel.canSendMissedCall.value!!,
            canSendLowBattery = phoneNotificationsViewModel.canSendLowBattery.value!!,
            canSendPhoneShutDown = phoneNotificationsViewModel.canSendPhoneShutDown.value!!,
            canSendPhoneBootUp = phoneNotificationsViewModel.canSendPhoneBootUp.value!!,
            contact = contact
        )

        Timber.d("Saving phone notification detail $phoneNotifications")

        // The repository write runs on the IO dispatcher, so callers may invoke this from the main
        // thread.
        withContext(Dispatchers.IO) {
            phoneNotificationsViewModel.repository.savePhoneNotifications(phoneNotifications)
        }
        return true
    }
    catch (e:Exception){
        // A cancelled save goes on cancelling; any other failure is logged and reported as unsaved.
        if (e is CancellationException) throw e
        Timber.d("Error occurred while saving phone notifications $e")
        return false
    }
}
