/*
 * Exposes the repository's user preferences flow as LiveData and writes changes back through the
 * repository. Each update method launches a coroutine in viewModelScope, reads the latest
 * preferences, copies them with one field changed and passes the whole object to
 * updateUserPreferences, so the other fields keep their current values.
 */
package com.lanvivo.forwardsms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvivo.forwardsms.data.userpreferences.UserPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class UserPreferencesViewModel(
    val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    /**
     * The update methods read this through asFlow, which observes it, so it collects the
     * repository flow even with no UI observer.
     */
    val userPreferences = userPreferencesRepository.userPreferencesFlow.asLiveData()

    fun updateIsUserAwareOfFraud(value: Boolean) {
        viewModelScope.launch {
            // first() suspends until a value exists, so the write happens after the call returns,
            // or never if the ViewModel is cleared first.
            val currentPrefs = userPreferences.asFlow().first()
            val newPrefs = currentPrefs.copy(isUserAwareOfFraud = value)
            userPreferencesRepository.updateUserPreferences(newPrefs)
        }
    }

    fun updateUserAcceptedPolicy(value: Boolean) {
        viewModelScope.launch {
            val currentPrefs = userPreferences.asFlow().first()
            val newPrefs = currentPrefs.copy(hasUserAcceptedPolicy = value)
            userPreferencesRepository.updateUserPreferences(newPrefs)
        }
    }

    fun updateHasGrantedSmsPermission(value: Boolean) {
        viewModelScope.launch {
            val currentPrefs = userPreferences.asFlow().first()
            val newPrefs = currentPrefs.copy(hasGrantedSMSPermission = value)
            userPreferencesRepository.updateUserPreferences(newPrefs)
        }
    }

    fun clearHasGrantedSmsPermission() {
        viewModelScope.launch {
            val currentPrefs = userPreferences.asFlow().first()
            // Stores null, a state distinct from updateHasGrantedSmsPermission(false).
            val newPrefs = currentPrefs.copy(hasGrantedSMSPermission = null)
            userPreferencesRepository.updateUserPreferences(newPrefs)
        }
    }

    fun updateHasGrantedMissedCallPermission(value: Boolean) {
        viewModelScope.launch {
            val currentPrefs = userPreferences.asFlow().first()
            val newPrefs = currentPrefs.copy(hasGrantedMissedCallPermission = value)
            userPreferencesRepository.updateUserPreferences(newPrefs)
        }
    }
}
