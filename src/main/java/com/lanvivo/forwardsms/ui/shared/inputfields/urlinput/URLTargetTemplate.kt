/*
 * The preset bodies are built once, when the enum initialises, by calling jsonBody, so each body
 * is a fixed JSON object whose values are content type labels.
 */
package com.lanvivo.forwardsms.ui.shared.inputfields.urlinput

import com.lanvivo.forwardsms.data.urltarget.URLTargetContentType

/**
 * JSON bodies offered for a URL target; forwarding replaces each placeholder with its value.
 */
enum class URLTargetTemplate(val label: String, val body: String) {
    MessageOnly("Message", jsonBody("message" to URLTargetContentType.Message)),
    AllDetails(
        "Message with details",
        jsonBody(
            "subject" to URLTargetContentType.Subject,
            "sender" to URLTargetContentType.Sender,
            "time" to URLTargetContentType.Time,
            "message" to URLTargetContentType.Message
        )
    ),
}

/**
 * Example: MessageOnly gives an opening brace line, then a line indented two spaces holding
 * "message": "<Message label>", then a closing brace; several fields are joined by a comma and a
 * newline. Names and labels are inserted without escaping, so they must contain no quotes or
 * backslashes.
 */
private fun jsonBody(vararg fields: Pair<String, URLTargetContentType>): String =
    fields.joinToString(",\n", "{\n", "\n}") { (name, type) -> "  \"$name\": \"${type.label}\"" }
