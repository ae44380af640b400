/*
 * Keeps user preferences in a DataStore and exposes them as a flow, plus suspend updates that
 * change one field or replace the whole object. Each update goes through updateData, which applies
 * its transform to the latest stored value, and collectors of userPreferencesFlow then receive the
 * new value.
 */
package com.lanvivo.forwardsms.data.userpreferences

import androidx.datastore.core.DataStore
import com.lanvivo.forwardsms.models.UserPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class UserPreferencesRepository(
    userPreferenceStore: DataStore<UserPreferences>,
    private val protoPreferenceStore: DataStore<UserPreferences>
) {
    // A read failure from storage gives the defaults, so collectors still get a value; anything
    // else is rethrown
    val userPreferencesFlow: Flow<UserPreferences> = protoPreferenceStore.data.catch { exception ->
        if (exception !is IOException) throw exception
        emit(UserPreferences())
    }

    suspend fun updateTodayForwards(value: String) {
        protoPreferenceStore.updateData {
            // copy keeps every other stored field unchanged, so only todayForwards changes.
            it.copy(todayForwards = value)
        }
    }

    suspend fun updateTotalForwards(count: Int) {
        protoPreferenceStore.updateData {
            it.copy(totalForwards = count)
        }
    }

    /**
     * The stored value is ignored, so fields written by any earlier or concurrent update are
     * overwritten by this object.
     */
    suspend fun updateUserPreferences(preferences: UserPreferences) {
        protoPreferenceStore.updateData {
            preferences
        }
    }

    suspend fun updateVersionValidity(value: Boolean) {
        protoPreferenceStore.updateData {
            it.copy(isVersionValid = value)
        }
    }


}
