/*
 * Action that does nothing; the two shared instances behave the same.
 */
package com.lanvivo.forwardsms.ui.basicrule

internal class NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
    
    companion object {
        val INSTANCE = NoOpAction()
        val INSTANCE1 = NoOpAction()
    }
}
