/*
 * Lists the app's screens and maps a navigation route back to its screen.
 */
package com.lanvivo.forwardsms

/**
 * The app's screens. routeName is the navigation route and the title of screens outside the
 * drawer; drawer screens are listed in the drawer and open it from the top bar.
 */
enum class ForwardSMSScreen(val routeName: String, val showInDrawer: Boolean) {
    Dashboard("Dashboard", true),
    Rules("Rules", true),
    PhoneNotifications("Phone Notifications", true),
    Help("Help", true),
    Feedback("Feedback", true),
    RuleSelection("Select Rule Type", false),
    BasicRule("Basic Rule", false),
    AdvanceRule("Advanced Rule", false);

    /**
     * fromRoute cuts at the first '?' and then at the first '/'. So "Basic Rule/5" and "Basic
     * Rule?ruleId=5" both give BasicRule, while a null or unknown route falls back to Dashboard.
     */
    companion object {
        // Routes with arguments start with the screen's routeName, e.g. "Basic Rule?ruleId={ruleId}".
        fun fromRoute(route: String?): ForwardSMSScreen =
            values().firstOrNull { route?.substringBefore('?')?.substringBefore('/') == it.routeName } ?: Dashboard
    }
}
