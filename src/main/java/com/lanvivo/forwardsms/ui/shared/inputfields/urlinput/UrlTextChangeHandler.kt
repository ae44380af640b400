/*
 * Routes a text edit by classId: zero treats it as the URL, and any other value as the request
 * body.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import android.webkit.URLUtil
import timber.log.Timber

class UrlTextChangeHandler(
    private val urlInputFieldViewModel: URLInputFieldViewModel,
    private val classId: Int
) {
    operator fun invoke(value: String) {
        when (classId) {
            0 -> {
                // Validity is recomputed with URLUtil.isValidUrl on every edit, but the text is
                // stored either way, so an invalid URL stays visible while isValidURL is false.
                urlInputFieldViewModel.isValidURL.value = URLUtil.isValidUrl(value)
                Timber.d("is valid url ${urlInputFieldViewModel.isValidURL.value}")
                urlInputFieldViewModel.url.value = value
            }
            else -> {
                urlInputFieldViewModel.updateBody(value)
            }
        }
    }
}
