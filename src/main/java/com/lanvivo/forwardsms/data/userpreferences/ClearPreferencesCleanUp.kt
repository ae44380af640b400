/*
 * Edit block that removes every key from the preferences it is given.
 */
package com.lanvivo.forwardsms.data.userpreferences

import androidx.datastore.preferences.core.MutablePreferences

val ClearPreferencesCleanUp: suspend (MutablePreferences) -> Unit = {
  it.clear()
}
