/*
 * Decides where each incoming message or phone event goes, then sends it. SMS receivers get it
 * through SmsManager, every non-URL online receiver gets it in one sendEmail call, and URL
 * receivers each get an HTTP request. forwardMessage and testSMS go through forwardThroughRule,
 * and forwardPhoneEvent serves the notification contact. All network sends meet in sendOrQueue,
 * which stores unreachable receivers as a PendingMessage and schedules the retry job.
 * forwardPendingMessagesIfExists later replays that queue, and countForwards updates the stored
 * counters.
 */
package com.lanvivo.forwardsms.domain

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.data.email.EmailReceiverPayload
import com.lanvivo.forwardsms.data.email.EmailRepository
import com.lanvivo.forwardsms.data.pendingmessages.PendingMessagesRepository
import com.lanvivo.forwardsms.data.phoneNotifications.PhoneNotificationsRepository
import com.lanvivo.forwardsms.data.rule.AdvanceRuleTemplateDefaultsKt
import com.lanvivo.forwardsms.data.rule.RuleDao_Impl
import com.lanvivo.forwardsms.data.rule.RuleRepository
import com.lanvivo.forwardsms.data.urltarget.URLTargetContentType
import com.lanvivo.forwardsms.data.urltarget.URLTargetRepository
import com.lanvivo.forwardsms.data.userpreferences.UserPreferencesRepository
import com.lanvivo.forwardsms.models.ContactType
import com.lanvivo.forwardsms.models.MessageContentChip
import com.lanvivo.forwardsms.models.PendingMessage
import com.lanvivo.forwardsms.models.Rule
import com.lanvivo.forwardsms.models.RuleSchedule
import com.lanvivo.forwardsms.models.RuleScheduleType
import com.lanvivo.forwardsms.models.RuleSettings
import com.lanvivo.forwardsms.models.RuleStatus
import com.lanvivo.forwardsms.models.SenderCondition
import com.lanvivo.forwardsms.models.SendersList
import com.lanvivo.forwardsms.models.SimDetail
import com.lanvivo.forwardsms.models.SubjectContentChip
import com.lanvivo.forwardsms.models.URLMethod
import com.lanvivo.forwardsms.services.NetworkConnectivityJobScheduler
import com.lanvivo.forwardsms.utils.SimUtils
import com.lanvivo.forwardsms.utils.formatTodayForwards
import com.lanvivo.forwardsms.utils.getTodayForwardsCount
import com.lanvivo.forwardsms.utils.getTodayFormattedDate
import com.lanvivo.forwardsms.utils.minutesOfDay
import com.google.gson.Gson
import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Forwards incoming messages and phone events to the receivers named by the stored rules and the
 * phone-notification settings. The singleton component fills its fields.
 */
class ForwardMessageUseCase {
    @JvmField var todayFormattedDate: String = ""
    /**
     * Every lateinit dependency must be assigned before a public method runs; reading one that is
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var ruleDao: RuleDao_Impl
    lateinit var pendingMessagesRepository: PendingMessagesRepository
    lateinit var emailRepository: EmailRepository
    lateinit var networkConnectivityJobScheduler: NetworkConnectivityJobScheduler
    lateinit var phoneNotificationsRepository: PhoneNotificationsRepository
    lateinit var userPreferencesRepository: UserPreferencesRepository
    lateinit var ruleRepository: RuleRepository
    lateinit var urlTargetRepository: URLTargetRepository
    lateinit var context: Context

    /**
     * Sends an incoming SMS or MMS through every active rule whose senders and settings accept it
     * now, and counts the rules that forwarded it.
     */
    suspend fun forwardMessage(context: Context, sender: String, message: String, subscriptionId: Int = SubscriptionManager.INVALID_SUBSCRIPTION_ID, receivedAt: Date = Date()) {
        this.context = context
        // Null when the subscription id matches no SIM, as with the INVALID_SUBSCRIPTION_ID
        // default. Then settingsAllow skips the receiving-number check and the templates get an
        // empty SIM name.
        val sim = SimUtils().getAvailableSimsDetail(context).find { it.id == subscriptionId }
        var forwarded = 0
        for (rule in ruleRepository.allRules.first()) {
            // Rules are checked in stored order and independently, so one message can go out
            // through several rules and a failing rule does not stop the rest.
            if (rule.status != RuleStatus.Active || !sendersMatch(rule.senders, sender) || !settingsAllow(context, rule.settings, sim, receivedAt)) {
                continue
            }
            val error = forwardThroughRule(context, rule, sender, message, formatDate(receivedAt), sim?.displayName ?: "", false)
            // A rule counts only when every receiver went out now. One whose online part was
            // queued returns the queued notice here, and forwardPendingMessagesIfExists counts it
            // later.
            if (error == null) forwarded++ else Timber.d("Rule ${rule.name} could not forward: $error")
        }
        if (forwarded > 0) countForwards(forwarded)
    }

    /**
     * Sends a sample message through one rule, ignoring its schedule, and reports the outcome.
     */
    suspend fun testSMS(onComplete: (Boolean, String) -> Unit, message: String, phone: String, ruleId: Int, context: Context) {
        this.context = context
        // A test skips the status check and settingsAllow, so inactive rules and closed schedules
        // can still be tried.
        val rule = ruleRepository.getRuleById(ruleId).first()
        val error = when {
            rule == null -> "Rule not found"
            !sendersMatch(rule.senders, phone) -> "Sender $phone does not match the senders of this rule"
            else -> forwardThroughRule(context, rule, phone, message, formatDate(Date()), "", true)
        }
        // Success gives true with an empty string; otherwise false with the joined error lines of
        // every failed receiver.
        onComplete(error == null, error ?: "")
    }

    /**
     * Sends a phone event to the contact of the phone-notification settings when that event is
     * switched on.
     */
    suspend fun forwardPhoneEvent(context: Context, type: ForwardMessageType, detail: String = "") {
        this.context = context
        val settings = phoneNotificationsRepository.phoneNotifications.first() ?: return
        val text = when (type) {
            ForwardMessageType.MissedCall -> if (settings.canSendMissedCall) "Missed call from $detail" else null
            ForwardMessageType.LowBattery -> if (settings.canSendLowBattery) "Battery of the phone is low" else null
            ForwardMessageType.ShutDown -> if (settings.canSendPhoneShutDown) "Phone is shutting down" else null
            ForwardMessageType.BootUp -> if (settings.canSendPhoneBootUp) "Phone has started" else null
            // SMS is never a phone event, so it ends here with null, as does any disabled event.
            ForwardMessageType.SMS -> null
        } ?: return
        val contact = settings.contact
        // An SMS contact is texted from the default SIM, since no sender number is passed. Any
        // other contact type becomes a one-receiver PendingMessage.
        val error = if (contact.type == ContactType.SMS) {
            sendSMS(context, contact.value, text, null)
        } else {
            val subject = context.getString(R.string.app_name) + ": " + text
            // ruleId -1 ties the message to no rule, so a retry runs with null settings.
            val pending = PendingMessage(
                receiversList = listOf(EmailReceiverPayload(contact.value, contact.type)),
                message = text, subject = subject, receivedDate = formatDate(Date()),
                senderDetail = detail, type = type, ruleId = -1,
            )
            // With null settings the message is queued whenever the network is missing, and
            // Wi-Fi-only is off.
            sendOrQueue(context, pending, null, false)
        }
        if (error != null) Timber.d("Phone event $type not sent: $error")
    }

    /**
     * Sends the messages queued while there was no network and removes those that went out.
     */
    suspend fun forwardPendingMessagesIfExists(context: Context) {
        this.context = context
        var sent = 0
        // first() takes one snapshot of the queue, so messages written back during this loop are
        // not retried in the same run.
        for (pending in pendingMessagesRepository.allPendingMessages.first()) {
            // A rule deleted since queuing also yields null settings, so its message is still
            // retried.
            val settings = if (pending.ruleId < 0) null else ruleRepository.getRuleById(pending.ruleId).first()?.settings
            withContext(Dispatchers.IO) { pendingMessagesRepository.deletePendingMessage(pending.id) }
            // Copied with id 0 and retries one higher, so 2 becomes 3, and sent as delayed.
            // Receivers that fail again are written back with these values.
            val error = sendOrQueue(context, pending.copy(id = 0, retries = pending.retries + 1), settings, false, true)
            // Only messages forwarded through rules count, and only when every receiver went out.
            // Phone events never count, and a message queued again returns the queued notice.
            if (error == null && pending.type == ForwardMessageType.SMS) sent++
        }
        if (sent > 0) countForwards(sent)
    }

    private suspend fun forwardThroughRule(
        context: Context, rule: Rule, sender: String, message: String, receivedDate: String, simName: String, isTest: Boolean,
    ): String? {
        // Rules without templates use the default chips. The casts are unchecked, so the default
        // builders must return chips of these types.
        val messageTemplate: List<MessageContentChip> = rule.templates?.messageTemplate
            ?: AdvanceRuleTemplateDefaultsKt.createDefaultMessageChips(AdvanceRuleTemplateDefaultsKt.defaultAvailableMessageChips) as List<MessageContentChip>
        val subjectTemplate: List<SubjectContentChip> = rule.templates?.subjectTemplate
            ?: AdvanceRuleTemplateDefaultsKt.createDefaultSubjectChips(AdvanceRuleTemplateDefaultsKt.defaultAvailableSubjectChips) as List<SubjectContentChip>
        // The same text goes to every receiver of the rule, but the subject only reaches online
        // receivers.
        val text = AdvanceRuleTemplateDefaultsKt.createMessageFromTemplate(messageTemplate, context, message, rule.name, receivedDate, sender, simName)
        val subject = AdvanceRuleTemplateDefaultsKt.createSubjectFromTemplate(subjectTemplate, context, rule.name, receivedDate, sender, simName)

        // Each SMS receiver is tried in turn from the SIM set in the rule, and each failure adds
        // one error line without stopping the rest.
        val errors = rule.receivers.smsReceivers.mapNotNull {
            sendSMS(context, it.value, text, rule.settings?.simPreference?.senderNumber)
        }.toMutableList()
        // All online receivers go into one list tagged by type, which sendOrQueue splits again by
        // that type.
        val onlineReceivers = rule.receivers.emailReceivers.map { EmailReceiverPayload(it.value, ContactType.Email) } +
            rule.receivers.telegramReceivers.map { EmailReceiverPayload(it.value, ContactType.Telegram) } +
            rule.receivers.urlReceivers.map { EmailReceiverPayload(it.value, ContactType.URL) }
        if (onlineReceivers.isNotEmpty()) {
            // Keeps ruleId so a retry can reload the rule's current settings. The type is SMS for
            // MMS forwards too.
            val pending = PendingMessage(
                receiversList = onlineReceivers, message = text, subject = subject, receivedDate = receivedDate,
                senderDetail = sender, type = ForwardMessageType.SMS, ruleId = rule.id,
            )
            // One error text covers all online receivers and comes after the SMS errors.
            sendOrQueue(context, pending, rule.settings, isTest)?.let { errors.add(it) }
        }
        return if (errors.isEmpty()) null else errors.joinToString("\n")
    }

    /**
     * Sends to the email, Telegram and URL receivers. Those that cannot be reached for want of
     * network are queued, when the rule allows delayed messages, and the retry job is scheduled.
     * Returns null when everything went out.
     */
    private suspend fun sendOrQueue(
        context: Context, pending: PendingMessage, settings: RuleSettings?, isTest: Boolean, isDelayed: Boolean = false,
    ): String? {
        val errors = mutableListOf<String>()
        val unsent = mutableListOf<EmailReceiverPayload>()
        // Checked once per call, so all receivers of this message see the same answer.
        val online = hasNetwork(context, settings?.useWifiDataOnly ?: false)
        // Every non-URL receiver, General included, goes out in one sendEmail call, so those
        // receivers succeed or fail together.
        val apiReceivers = pending.receiversList.filter { it.type != ContactType.URL }
        if (apiReceivers.isNotEmpty()) {
            if (!online) unsent.addAll(apiReceivers) else try {
                val response = emailRepository.sendEmail(
                    apiReceivers, pending.message, pending.subject, pending.receivedDate, isDelayed, pending.senderDetail, pending.type,
                )
                // An unsuccessful reply is an error but is not queued, so it is never retried.
                // Only an IOException or a missing network queues.
                if (!response.isSuccessful) errors.add("Server answered ${response.code()}")
            } catch (e: IOException) {
                Timber.d("Email not sent $e")
                unsent.addAll(apiReceivers)
            }
        }
        // URL receivers are sent one at a time and fail on their own. Their value is the target id
        // that sendToURL parses.
        for (receiver in pending.receiversList.filter { it.type == ContactType.URL }) {
            if (!online) unsent.add(receiver) else try {
                sendToURL(receiver.value, pending)?.let { errors.add(it) }
            } catch (e: IOException) {
                Timber.d("URL not reached $e")
                unsent.add(receiver)
            }
        }
        if (unsent.isNotEmpty()) {
            // A test never queues, and neither does a rule with delayed messages switched off.
            // Null settings make null == false false, so phone events and basic rules are queued.
            if (isTest || settings?.canSendDelayedMessage == false) {
                errors.add("No network connection")
            } else {
                // Only receivers that failed for want of network are stored, so a retry does not
                // send again to those that went out.
                withContext(Dispatchers.IO) { pendingMessagesRepository.addPendingMessage(pending.copy(receiversList = unsent)) }
                networkConnectivityJobScheduler.scheduleJob(context)
                // Queuing still returns an error text, which is how callers tell a queued message
                // from one that went out.
                errors.add("Queued until the network is back")
            }
        }
        return if (errors.isEmpty()) null else errors.joinToString("\n")
    }

    private suspend fun sendToURL(targetId: String, pending: PendingMessage): String? {
        // The receiver value is parsed as a Long id. A non-numeric id or a missing target gives an
        // error text instead of an exception.
        val target = targetId.toLongOrNull()?.let { urlTargetRepository.findURLTargetByID(it).first() }
            ?: return "URL target $targetId not found"
        val values = mapOf(
            URLTargetContentType.Message to pending.message,
            URLTargetContentType.Subject to pending.subject,
            URLTargetContentType.Sender to pending.senderDetail,
            URLTargetContentType.Time to pending.receivedDate,
        )
        var url = target.url
        var body = target.body
        values.forEach { (type, value) ->
            url = url.replace(type.label, URLEncoder.encode(value, "UTF-8"))
            // Values are JSON-escaped without their outer quotes, so the placeholder must sit
            // inside quotes in the body. For example, He said "hi" is inserted as He said \"hi\".
            body = body.replace(type.label, Gson().toJson(value).removeSurrounding("\""))
        }
        val request = try {
            // OkHttp rejects a body on GET and requires one on POST, so only GET goes without the
            // filled JSON body.
            val requestBody = if (target.method == URLMethod.GET) null else body.toRequestBody("application/json; charset=utf-8".toMediaType())
            Request.Builder().url(url).method(target.method.label, requestBody).build()
        } catch (e: IllegalArgumentException) {
            // A bad URL or a method and body mismatch throws here. The error shows the template
            // URL, and no request is made.
            return "Invalid URL ${target.url}"
        }
        return withContext(Dispatchers.IO) {
            // Runs as a blocking call on the IO dispatcher, and use closes the response. An
            // IOException from execute reaches sendOrQueue, which queues this receiver.
            urlTargetRepository.client.newCall(request).execute().use {
                if (it.isSuccessful) null else "URL target answered ${it.code}"
            }
        }
    }

    private fun sendSMS(context: Context, number: String, text: String, senderNumber: String?): String? {
        // The SIM chosen in the rule's settings, else the phone's default SIM for SMS.
        val subscriptionId = (if (senderNumber.isNullOrEmpty()) null
        else SimUtils().getAvailableSimsDetail(context).find { it.number == senderNumber }?.id) ?: SmsManager.getDefaultSmsSubscriptionId()
        return try {
            // Without a default SMS SIM the id is INVALID_SUBSCRIPTION_ID, which falls back to
            // getDefault.
            @Suppress("DEPRECATION")
            val smsManager = if (subscriptionId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) SmsManager.getSmsManagerForSubscriptionId(subscriptionId) else SmsManager.getDefault()
            // divideMessage splits long text into parts that are sent as one message. No sent or
            // delivery intents are given, so null only means the call did not throw.
            smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(text), null, null)
            null
        } catch (e: Exception) {
            Timber.d("SMS not sent $e")
            "SMS to $number not sent: ${e.message}"
        }
    }

    private suspend fun countForwards(count: Int) {
        val preferences = userPreferencesRepository.userPreferencesFlow.first()
        todayFormattedDate = getTodayFormattedDate()
        userPreferencesRepository.updateTotalForwards(preferences.totalForwards + count)
        // Builds today's prior count from the stored value and today's date, then adds count. The
        // date and the new count are stored together.
        val today = getTodayForwardsCount(preferences.todayForwards, todayFormattedDate) + count
        userPreferencesRepository.updateTodayForwards(formatTodayForwards(todayFormattedDate, today))
    }

    companion object {
        /**
         * No senders accept every sender. A sender that should not match rejects the message;
         * otherwise one that should match must be contained in the sender.
         */
        fun sendersMatch(senders: SendersList?, sender: String): Boolean {
            // Blank entries are dropped, so a list of only blank values accepts every sender.
            val list = senders?.list.orEmpty().filter { it.value.isNotBlank() }
            fun matches(value: String) = sender.contains(value.trim(), ignoreCase = true)
            // Exclusions win. With ShouldMatch bank and ShouldNotMatch spam, MyBank passes,
            // BankSpam fails and Shop fails.
            if (list.any { it.condition == SenderCondition.ShouldNotMatch && matches(it.value) }) return false
            val shouldMatch = list.filter { it.condition == SenderCondition.ShouldMatch }
            // Matching is a case-insensitive substring test on the trimmed value, so bank also
            // matches Bankside.
            return shouldMatch.isEmpty() || shouldMatch.any { matches(it.value) }
        }

        /**
         * Roaming, the receiving SIM and the schedule each may hold a message back. A basic rule
         * has no settings and always forwards.
         */
        fun settingsAllow(context: Context, settings: RuleSettings?, sim: SimDetail?, now: Date): Boolean {
            settings ?: return true
            val roaming = context.getSystemService(TelephonyManager::class.java)?.isNetworkRoaming ?: false
            if (!settings.canSendInRoaming && roaming) return false
            val receiverNumber = settings.simPreference?.receiverNumber
            // The receiving-SIM filter applies only when a number is set and the SIM is known, so
            // an unknown SIM passes.
            if (!receiverNumber.isNullOrEmpty() && sim != null && sim.number != receiverNumber) return false
            return inSchedule(settings.schedule, now)
        }

        /**
         * Include forwards only inside the selected days and time window; Exclude only outside.
         * A window whose end is before its start runs over midnight.
         */
        fun inSchedule(schedule: RuleSchedule?, now: Date): Boolean {
            schedule ?: return true
            val calendar = Calendar.getInstance().apply { time = now }
            // Minutes since midnight in the default time zone, so 23:30 gives 1410.
            val minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            val time = schedule.scheduleTime
            val start = minutesOfDay(time.startTime)
            val end = minutesOfDay(time.endTime)
            // The end is exclusive. For 22:00 to 06:00, start 1320 exceeds end 360, so a minute
            // passes when it is at least 1320 or below 360: 23:30 passes, 06:00 does not. A null
            // from minutesOfDay lets any minute pass.
            val inTime = time.isAllDay || start == null || end == null ||
                if (start <= end) minutes in start until end else minutes >= start || minutes < end
            // Day ids must follow Calendar.DAY_OF_WEEK, with Sunday 1 and Saturday 7. After
            // midnight in an overnight window, the new day is the one tested.
            val inWindow = inTime && schedule.days.any { it.isSelected && it.day.id == calendar.get(Calendar.DAY_OF_WEEK) }
            // With no day selected, Exclude always forwards and Include never does.
            return if (schedule.type == RuleScheduleType.Exclude) !inWindow else inWindow
        }

        /**
         * A missing ConnectivityManager or active network counts as offline. With wifiOnly, mobile
         * data alone counts as offline too.
         */
        private fun hasNetwork(context: Context, wifiOnly: Boolean): Boolean {
            @Suppress("DEPRECATION")
            val info = context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo
            @Suppress("DEPRECATION")
            return info?.isConnected == true && (!wifiOnly || info.type == ConnectivityManager.TYPE_WIFI)
        }

        /**
         * SimpleDateFormat keeps mutable state, so one is built per call. It uses the default time
         * zone and a 12-hour clock, so 14:07 becomes 02:07 PM.
         */
        private fun formatDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).format(date)
    }
}
