/*
 * Gives template chips of every kind a common label to display.
 */
package com.lanvivo.forwardsms.models

/**
 * A piece of a message or subject template, shown by its label.
 */
interface ContentChip {
    val label: String
}
