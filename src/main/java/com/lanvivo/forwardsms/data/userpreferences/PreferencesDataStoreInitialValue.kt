/*
 * Fallback preferences for when the stored preferences file is corrupt.
 */
package com.lanvivo.forwardsms.data.userpreferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * Ignores the exception and yields empty preferences.
 */
val PreferencesDataStoreInitialValue: (CorruptionException) -> Preferences = {
  emptyPreferences()
}
