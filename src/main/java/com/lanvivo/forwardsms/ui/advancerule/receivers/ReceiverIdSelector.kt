/*
 * Key lambda that ignores the index and returns the item's id.
 */
package com.lanvivo.forwardsms.ui.advancerule.receivers

import com.lanvivo.forwardsms.models.AddReceiverItem

val ReceiverIdSelector = { _: Int, item: AddReceiverItem ->
    item.id
}
