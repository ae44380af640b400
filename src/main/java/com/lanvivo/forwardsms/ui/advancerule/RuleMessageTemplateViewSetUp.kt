/*
 * Returns a callback that sets up the view model's message template, or its subject template when
 * isMessage is false.
 */
package com.lanvivo.forwardsms.ui.advancerule

internal fun RuleMessageTemplateViewSetUp(
    model: AdvanceRuleTemplatesViewModel,
    isMessage: Boolean = true
): () -> Unit = {
    when (isMessage) {
        true -> {
            model.setUpMessageTemplate()
        }
        false -> {
            model.setUpSubjectTemplate()
        }
    }
}
