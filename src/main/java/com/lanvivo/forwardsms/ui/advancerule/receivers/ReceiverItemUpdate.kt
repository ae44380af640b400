package com.lanvivo.forwardsms.ui.advancerule.receivers

import com.lanvivo.forwardsms.models.AddReceiverItem

// Mode 0 updates the error flag, any other mode updates the entered value.
class ReceiverItemUpdate(
    private val mode: Int,
    private val receiverItem: AddReceiverItem
) : (Any?) -> Unit {


    /**
     * The value must be a Boolean in mode 0 and a String otherwise, or the cast throws.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> receiverItem.hasError = (value as Boolean)
            else -> receiverItem.value = (value as String)
        }
    }
}
