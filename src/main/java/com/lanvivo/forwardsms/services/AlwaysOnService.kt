/*
 * Keeps the app alive as a foreground service that listens for low-battery, shutdown,
 * boot-completed and phone-state broadcasts. The receivers are registered on the application
 * context in onCreate and unregistered together in onDestroy, so they live exactly as long as the
 * service. Each start command builds a low-priority ongoing notification and promotes the service
 * to the foreground, creating its channel first on Android O and later.
 */
package com.lanvivo.forwardsms.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import com.lanvivo.forwardsms.R
import com.lanvivo.forwardsms.receivers.BatteryReceiver
import com.lanvivo.forwardsms.receivers.BootUpReceiver
import com.lanvivo.forwardsms.receivers.MissedCallReceiver
import com.lanvivo.forwardsms.receivers.ShutDownReceiver
import java.util.UUID

class AlwaysOnService : Service() {

    /**
     * Kept as fields so onDestroy can unregister the same instances that onCreate registered.
     */
    private val mBatteryReceiver = BatteryReceiver()
    private val mShutDownReceiver = ShutDownReceiver()
    private val mBootUpReceiver = BootUpReceiver()
    private val mMissedCallReceiver = MissedCallReceiver()

    /**
     * We need to stop service if system is running on
     * low memory.
     */
    override fun onLowMemory() {
        // stopSelf leads to onDestroy, which unregisters all four receivers.
        stopSelf()
        super.onLowMemory()
    }

    /**
     * Binding is not supported; the service runs only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The receivers live as long as the service, so that a second start command does not
     * register them twice.
     */
    override fun onCreate() {
        super.onCreate()
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_LOW)
        // Priority only affects ordering among receivers of ordered broadcasts; 999 sits just
        // below the system-reserved high value.
        batteryFilter.priority = 999
        applicationContext.registerReceiver(mBatteryReceiver, batteryFilter)

        val shutDownFilter = IntentFilter(Intent.ACTION_SHUTDOWN)
        shutDownFilter.priority = 999
        applicationContext.registerReceiver(mShutDownReceiver, shutDownFilter)

        val bootUpFilter = IntentFilter(Intent.ACTION_BOOT_COMPLETED)
        bootUpFilter.priority = 999
        applicationContext.registerReceiver(mBootUpReceiver, bootUpFilter)

        // The missed-call receiver gets every phone-state change and must work out missed calls
        // itself.
        val missedCallFilter = IntentFilter().apply {
            addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            priority = 999
        }
        applicationContext.registerReceiver(mMissedCallReceiver, missedCallFilter)
    }

    override fun onDestroy() {
        // unregisterReceiver throws for a receiver that is not registered, so this list must match
        // the registrations in onCreate.
        listOf(mBatteryReceiver, mShutDownReceiver, mBootUpReceiver, mMissedCallReceiver)
            .forEach(applicationContext::unregisterReceiver)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // NotificationChannel exists only from API 26; creating an existing channel again only
        // updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.persistent_notification_channel_name)
            val description = getString(R.string.persistent_notification_channel_desc)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(
                getString(R.string.persistent_notification_channel_id),
                name,
                importance
            )
            mChannel.description = description
            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            notificationManager.createNotificationChannel(mChannel)
        }

        val builder = NotificationCompat.Builder(
            this,
            getString(R.string.persistent_notification_channel_id)
        )
        builder.setSmallIcon(R.drawable.arrow_notification) // notification icon
        builder.priority = NotificationCompat.PRIORITY_LOW
        builder.setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(getString(R.string.persistent_notification_text))
        )

        builder.setContentText(
            getString(R.string.persistent_notification_text)
        ) // message for notification
        builder.setOngoing(true)

        val notification = builder.build()
        // randomUUID always yields the IETF variant, so variant() returns 2 each time, giving a
        // stable non-zero id as startForeground requires.
        startForeground(UUID.randomUUID().variant(), notification)
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY
    }

}
