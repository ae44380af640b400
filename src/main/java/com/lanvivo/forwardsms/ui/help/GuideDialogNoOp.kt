/*
 * Function0<Unit> that does nothing, for callbacks needing no action.
 */
package com.lanvivo.forwardsms.ui.help

class GuideDialogNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
