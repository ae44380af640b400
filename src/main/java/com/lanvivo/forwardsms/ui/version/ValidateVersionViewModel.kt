/*
 * Each validateVersion call starts one check in viewModelScope, so the check is cancelled when the
 * model is cleared. The network call runs on the IO dispatcher, and the result is applied back on
 * the main dispatcher, where message can be set with value.
 */
package com.lanvivo.forwardsms.ui.version

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvivo.forwardsms.BuildConfig
import com.lanvivo.forwardsms.data.userpreferences.UserPreferencesRepository
import com.lanvivo.forwardsms.data.version.ValidateVersionPayload
import com.lanvivo.forwardsms.data.version.VersionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber

/**
 * Asks the backend whether this app version may still be used and stores the answer; the message
 * explains an invalid version.
 */
class ValidateVersionViewModel(
    private val versionRepository: VersionRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
) : ViewModel() {
    /**
     * message starts as empty text, so observers see nothing until a successful reply arrives.
     */
    val message = MutableLiveData("")

    fun validateVersion() {
        viewModelScope.launch {
            try {
                // awaitResponse suspends until Retrofit has a response; an HTTP error status still
                // returns normally, and only failures such as network errors throw into the catch.
                val response = withContext(Dispatchers.IO) {
                    versionRepository.service
                        .validateVersion(versionRepository.currentToken(), ValidateVersionPayload(BuildConfig.VERSION_CODE))
                        .awaitResponse()
                }
                val body = response.body()
                // A failed status or an empty body leaves both message and the stored validity
                // unchanged, the same as an exception.
                if (response.isSuccessful && body != null) {
                    message.value = body.message
                    userPreferencesRepository.updateVersionValidity(body.isValid)
                }
            } catch (e: Exception) {
                // Without an answer the stored validity stays as it was.
                Timber.d("Version not validated $e")
            }
        }
    }
}
