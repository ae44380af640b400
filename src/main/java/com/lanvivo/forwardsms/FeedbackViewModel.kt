/*
 * Sends the user's feedback text, optional sender email and the app's log to the email service,
 * and reports the result through LiveData. sendFeedback reads the log with getLogFileData, then
 * calls the service on the IO dispatcher with the repository's current token. On success it picks
 * a confirmation string resource, clears the message and email fields and ends loading. An
 * unsuccessful response or an exception is only logged and recorded to Crashlytics, and the
 * LiveData fields keep their values.
 */
package com.lanvivo.forwardsms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvivo.forwardsms.data.email.EmailRepository
import com.lanvivo.forwardsms.data.email.SendFeedbackPayload
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber
import java.io.File

class FeedbackViewModel(private val repository: EmailRepository) : ViewModel() {
    /**
     * Holds a string resource id rather than text; which one depends on whether the sender gave an
     * email address.
     */
    private val _responseMessages = MutableLiveData<Int>()
    val responseMessages = _responseMessages
    private val _message = MutableLiveData("test")
    val message = _message
    private val _emailAddress = MutableLiveData("")
    val emailAddress = _emailAddress
    private val _hasValidEmail = MutableLiveData<Boolean>()
    val hasValidEmail = _hasValidEmail

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading = _isLoading

    fun sendFeedback(senderEmail: String?, message: String?, logFolder: File) {
        viewModelScope.launch {
            try {
                Timber.d("Sending Feedback")
                val log = getLogFileData(logFolder)
                // When withContext returns, the coroutine is back on viewModelScope's main
                // dispatcher, which is why the success branch can assign value directly.
                val response =
                    withContext(Dispatchers.IO) {
                        repository.service
                            .sendFeedback(repository.currentToken(), SendFeedbackPayload(senderEmail, message, log))
                            .awaitResponse()
                    }
                if (response.isSuccessful) {
                    // User has provided an email address
                    if (!senderEmail.isNullOrEmpty()) {
                        _responseMessages.value = R.string.feedback_send_with_email_message
                    } else {
                        _responseMessages.value = R.string.feedback_send_only_message
                    }
                    // The inputs are cleared only on success, so a failed send leaves the user's
                    // text in place.
                    _message.postValue("")
                    _emailAddress.postValue("")
                    _hasValidEmail.postValue(true)
                    _isLoading.value = false
                } else {
                    FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error in sending feedback"))
                }
            } catch (e: Exception) {
                Timber.d("Error in sending feedback $e")
                FirebaseCrashlytics.getInstance().log("Error in sending feedback")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    companion object {
        @JvmStatic
        // folder is the app's files folder, where the file logger writes forward-sms.log.
        fun getLogFileData(folder: File): String {
            // Each line is appended after a newline, so a log with lines a and b yields "\na\nb";
            // with no matching file the result stays empty.
            var log = ""
            try {
                // If the folder can't be listed, listFiles returns null, the !! throws, and the
                // catch returns the empty string.
                val files = folder.listFiles()!!
                Timber.v("File $files")

                for (file in files) {
                    Timber.v("File name ${file.name}")
                    if (file.name == "forward-sms.log") {
                        // Open given file in read mode
                        file.inputStream().bufferedReader()
                            .use { reader ->
                                reader.lineSequence().forEach { log += "\n$it" }
                            }
                    }
                }
            } catch (error: Throwable) {
                // Return whatever was read before the failure
            }
            return log
        }
    }
}
