/*
 * One value, EDIT, so code that switches on the mode has a single case.
 */
package com.lanvivo.forwardsms

/**
 * How a rule screen is shown; rules are opened for editing.
 */
enum class ViewMode {
    EDIT,
}
