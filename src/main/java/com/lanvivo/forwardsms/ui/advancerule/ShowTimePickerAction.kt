/*
 * Wraps a TimePickerDialog as a no-argument function that shows the dialog when invoked.
 */
package com.lanvivo.forwardsms.ui.advancerule

import android.app.TimePickerDialog

class ShowTimePickerAction(private val startTimePickerDialog: TimePickerDialog) :
    () -> Unit {

    override fun invoke() {
        startTimePickerDialog.show()
    }
}
