/*
 * Lists the placeholders a URL target may hold. Each pairs the literal token that is searched for
 * with a text that describes its value.
 */
package com.lanvivo.forwardsms.data.urltarget

/**
 * Placeholders a URL target's address or body may hold; each is replaced by its value when a
 * message is forwarded.
 */
enum class URLTargetContentType(val label: String, val description: String) {
    /**
     * Labels are matched literally, braces included, so a target must spell them exactly.
     */
    Message("{message}", "text forwarded, built from the rule's message template"),
    Subject("{subject}", "subject built from the rule's subject template"),
    Sender("{sender}", "number or name that sent the message"),
    Time("{time}", "when the message was received"),
}
