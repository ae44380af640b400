/*
 * Copies settings from a key-value Preferences DataStore into the typed UserPreferences. DataStore
 * runs shouldMigrate first, then migrate if it returned true, then cleanUp once the new data is
 * written. cleanUp empties the old store, so the next shouldMigrate finds no entries and the copy
 * happens only once.
 */
package com.lanvivo.forwardsms.data.userpreferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.models.UserPreferences
import kotlinx.coroutines.flow.first
import timber.log.Timber

class ProtoDataStoreMigration(
  private val appContext: Context,
  private val userPreferenceStore: DataStore<Preferences>,
) : DataMigration<UserPreferences> {
  /**
   * Any entry at all in the old store triggers migration; an empty store means there is nothing to
   * copy or it was already cleared.
   */
  override suspend fun shouldMigrate(currentData: UserPreferences): Boolean {
    val newPreferenceData =
      userPreferenceStore.data.first() as MutablePreferences
    Timber.v("should migrate ${newPreferenceData.asMap().isNotEmpty()}")
    return newPreferenceData.asMap().isNotEmpty()
  }

  /**
   * currentData is ignored: each field is read from the old store, with a default for an absent
   * key.
   */
  override suspend fun migrate(currentData: UserPreferences): UserPreferences {
    val areBewareMessagesConfirmed =
      userPreferenceStore.data.first().get(
        booleanPreferencesKey(
          appContext.getString(R.string.beware_confirmation_key),
        ),
      ) ?: false
    val arePolicyMessagesConfirmed =
      userPreferenceStore.data.first().get(booleanPreferencesKey(appContext.getString(R.string.policy_confirmation_key))) ?: false
    // Unlike the other flags, a missing SMS permission key defaults to true.
    val sendSmsPermissionGranted =
      userPreferenceStore.data.first().get(booleanPreferencesKey(appContext.getString(R.string.sms_permission_granted_key))) ?: true
    val showPhoneNotifAlert =
      userPreferenceStore.data.first().get(booleanPreferencesKey(appContext.getString(R.string.show_phone_notif_alert_key))) ?: false

    // This key is a literal, not a string resource like the others.
    val missedPhonePermissionCallGranted =
      userPreferenceStore.data.first().get(
        booleanPreferencesKey("MISSED_CALL_PERMISSIONS"),
      ) ?: false

    val totalCount = userPreferenceStore.data.first().get(intPreferencesKey(appContext.getString(R.string.total_count_key))) ?: 0
    val todayCount = userPreferenceStore.data.first().get(stringPreferencesKey(appContext.getString(R.string.today_count_key))) ?: ""

    // Arguments are positional, so their order must follow the UserPreferences constructor;
    // showPhoneNotifAlert goes last although it is read earlier.
    return UserPreferences(
      areBewareMessagesConfirmed,
      arePolicyMessagesConfirmed,
      sendSmsPermissionGranted,
      missedPhonePermissionCallGranted,
      totalCount,
      todayCount,
      showPhoneNotifAlert,
    )
  }

  /**
   * Clearing the old store makes later shouldMigrate calls return false.
   */
  override suspend fun cleanUp() {
    userPreferenceStore.edit(ClearPreferencesCleanUp)
  }
}
