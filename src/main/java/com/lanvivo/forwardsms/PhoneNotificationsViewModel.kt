/*
 * Holds the editable phone-notification settings as LiveData that a save routine reads back, next
 * to the stored settings streamed from the repository. Fields start as an empty contact, SMS type,
 * every alert off and loading true.
 */
package com.lanvivo.forwardsms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRepository
import com.lanvivo.forwardsms.models.ContactType

class PhoneNotificationsViewModel(val repository: PhoneNotificationsRepository): ViewModel() {
    /**
     * The repository's flow is collected only while this LiveData has active observers.
     */
    val phoneNotifications = repository.phoneNotifications.asLiveData()
    val contactValue = MutableLiveData("")
    val contactHasError = MutableLiveData(false)
    val contactType = MutableLiveData(ContactType.SMS)
    val canSendMissedCall = MutableLiveData(false)
    val canSendLowBattery = MutableLiveData(false)
    val canSendPhoneShutDown = MutableLiveData(false)
    val canSendPhoneBootUp = MutableLiveData(false)

    val needMissedCallPermission = MutableLiveData("")

    val isLoadingData = MutableLiveData(true)

}
