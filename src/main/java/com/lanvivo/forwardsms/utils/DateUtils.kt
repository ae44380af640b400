/*
 * Date helpers for the daily forward counter and for schedule times, both kept as strings.
 */
package com.lanvivo.forwardsms.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's forwards are stored as "date,count", so a count from an earlier day reads as zero.
 */
fun getTodayFormattedDate(date: Date = Date()): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

fun getTodayForwardsCount(todayForwards: String, today: String = getTodayFormattedDate()): Int {
    val parts = todayForwards.split(",")
    // Today's date followed by ",7" gives 7; an earlier date, a value without a comma or a
    // non-number count gives 0.
    return if (parts.size == 2 && parts[0] == today) parts[1].toIntOrNull() ?: 0 else 0
}

fun formatTodayForwards(today: String, count: Int): String = "$today,$count"

/**
 * Schedule times are stored as 24-hour "HH:mm".
 */
fun minutesOfDay(time: String?): Int? {
    val parts = time?.split(":") ?: return null
    val hour = parts.getOrNull(0)?.toIntOrNull() ?: return null
    val minute = parts.getOrNull(1)?.toIntOrNull() ?: return null
    // "09:30" gives 9 * 60 + 30 = 570; null, a missing part or a non-number gives null.
    return hour * 60 + minute
}
