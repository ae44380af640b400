/*
 * Holds one URL target's method, hintName, url and body, with id defaulting to 0.
 */
package com.lanvivo.forwardsms.models

data class URLTarget(
    val id: Long = 0,
    var method: URLMethod,
    var hintName: String,
    var url: String,
    var body: String
)
