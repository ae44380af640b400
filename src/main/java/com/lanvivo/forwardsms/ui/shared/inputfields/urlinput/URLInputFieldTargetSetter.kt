/*
 * Loads an existing URL target into the view model at most once, acting only while urlTargetID is
 * still null.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import timber.log.Timber

class URLInputFieldTargetSetter(
    private val urlInputFieldViewModel: URLInputFieldViewModel,
    private val value: String?
) {
    operator fun invoke() {
        Timber.d("url target setting $value")
        // For example, "42" with no ID set stores 42 and loads the data, while later calls see a
        // non-null ID and do nothing. A non-numeric value makes toLong throw.
        if (urlInputFieldViewModel.urlTargetID == null && value != null && value != "") {
            Timber.d("url target set")
            urlInputFieldViewModel.urlTargetID = value.toLong()
            urlInputFieldViewModel.getURLTargetData()
        }
    }
}
