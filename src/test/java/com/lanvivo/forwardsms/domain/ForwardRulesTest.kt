/*
 * Plain unit tests of the two filters that ForwardMessageUseCase applies before forwarding. One
 * checks the rule's sender list against the sender address, the other its weekday and time
 * schedule against a given moment. The schedules here have Monday selected and Tuesday listed but
 * not selected.
 */
package com.lanvivo.forwardsms.domain

import com.lanvivo.forwardsms.domain.ForwardMessageUseCase.Companion.inSchedule
import com.lanvivo.forwardsms.domain.ForwardMessageUseCase.Companion.sendersMatch
import com.lanvivo.forwardsms.models.RuleSchedule
import com.lanvivo.forwardsms.models.RuleScheduleTime
import com.lanvivo.forwardsms.models.RuleScheduleType
import com.lanvivo.forwardsms.models.RuleWeekdays
import com.lanvivo.forwardsms.models.Sender
import com.lanvivo.forwardsms.models.SenderCondition
import com.lanvivo.forwardsms.models.SendersList
import com.lanvivo.forwardsms.models.Weekdays
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class ForwardRulesTest {
    /**
     * Wraps each name and condition pair in a Sender inside one SendersList.
     */
    private fun senders(vararg senders: Pair<String, SenderCondition>) = SendersList(senders.map { Sender(it.first, it.second) })

    @Test
    fun sendersDecideWhichMessagesARuleTakes() {
        // With no sender list, every sender matches.
        assertEquals(true, sendersMatch(null, "+1555"))
        assertEquals(true, sendersMatch(senders("" to SenderCondition.ShouldNotMatch), "+1555"))
        // Matching ignores case and works on substrings, and one ShouldMatch hit is enough: "bank"
        // is in "AD-BANK", "ads" is not.
        assertEquals(true, sendersMatch(senders("bank" to SenderCondition.ShouldMatch, "ads" to SenderCondition.ShouldMatch), "AD-BANK"))
        assertEquals(false, sendersMatch(senders("bank" to SenderCondition.ShouldMatch), "+1555"))
        // A ShouldNotMatch hit wins over a ShouldMatch hit.
        assertEquals(false, sendersMatch(senders("bank" to SenderCondition.ShouldMatch, "ads" to SenderCondition.ShouldNotMatch), "ADS-BANK"))
        // With only ShouldNotMatch entries, a sender that hits none of them passes.
        assertEquals(true, sendersMatch(senders("ads" to SenderCondition.ShouldNotMatch), "BANK"))
    }

    /**
     * Offsets count from a Sunday, so day 1 is a Monday and day 2 a Tuesday.
     */
    private fun at(day: Int, hour: Int, minute: Int): Date = Calendar.getInstance().apply {
        set(2026, Calendar.DECEMBER, 13 + day, hour, minute) // 13 Dec 2026 is a Sunday
    }.time

    private fun schedule(type: RuleScheduleType, start: String?, end: String?, allDay: Boolean = false) =
        RuleSchedule(1, type, listOf(RuleWeekdays(Weekdays.Monday, true), RuleWeekdays(Weekdays.Tuesday, false)), RuleScheduleTime(allDay, start, end))

    @Test
    fun scheduleWindowsIncludeOrExcludeDaysAndTimes() {
        val office = schedule(RuleScheduleType.Include, "09:00", "17:00")
        // The start minute is inside the window and the end minute outside it.
        assertEquals(true, inSchedule(office, at(1, 9, 0)))
        assertEquals(false, inSchedule(office, at(1, 17, 0)))
        assertEquals(false, inSchedule(office, at(2, 10, 0)))
        // A start after the end wraps past midnight: 22:00 to 06:00 holds 23:30 and 05:59 but not
        // noon.
        val night = schedule(RuleScheduleType.Include, "22:00", "06:00")
        assertEquals(true, inSchedule(night, at(1, 23, 30)))
        assertEquals(true, inSchedule(night, at(1, 5, 59)))
        assertEquals(false, inSchedule(night, at(1, 12, 0)))
        val notOnMondays = schedule(RuleScheduleType.Exclude, null, null, allDay = true)
        // Exclude inverts the day check, so an all-day window blocks Monday and lets Tuesday
        // through.
        assertEquals(false, inSchedule(notOnMondays, at(1, 12, 0)))
        assertEquals(true, inSchedule(notOnMondays, at(2, 12, 0)))
    }
}
