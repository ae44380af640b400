/*
 * Wraps a text field's change callback in a function object, so it can be passed wherever a
 * (String) -> Unit is accepted. hasError is a snapshot taken when the handler is built. The fields
 * build a new handler on every recomposition, so the comparison uses the error state last shown.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields

import android.util.Patterns

// classId 0 validates an email, 1 a phone number, any other value only non-emptiness.
class TextFieldChangeHandler(
    private val onValueChange: (String) -> Unit,
    private val hasError: Boolean,
    private val onError: (Boolean) -> Unit,
    private val classId: Int
) : (String) -> Unit {
    /**
     * Every branch passes the value on before checking it, so the text updates even when it is
     * invalid.
     */
    override fun invoke(value: String) {
        when(classId) {
            0 -> {
                onValueChange(value)
                // Example: an empty value fails isValidEmail, so newValue is true, and a field
                // built with hasError false receives onError(true).
                val newValue = !isValidEmail(value)
                // onError fires only when the error state flips, not on every keystroke.
                if (newValue != hasError) {
                    onError(newValue)
                }
            }

            1 -> {
                onValueChange(value)
                // An empty string counts as an error without the phone pattern being tried.
                val isMatching = value.isNotEmpty() && Patterns.PHONE.matcher(value).matches()
                // Example: with hasError true and a value the phone pattern accepts, !isMatching
                // is false, so onError(false) clears the error.
                if (!isMatching != hasError) {
                    onError(!isMatching)
                }
            }

            else -> {
                onValueChange(value)
                // Any non-empty text passes, including text made only of spaces.
                val isFilled = value.isNotEmpty()
                if (!isFilled != hasError) {
                    onError(!isFilled)
                }
            }
        }
    }

}
