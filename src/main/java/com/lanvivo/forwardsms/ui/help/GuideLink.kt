package com.lanvivo.forwardsms.ui.help

// A helpful link under a guide
data class GuideLink(val label: String, val url: String)
