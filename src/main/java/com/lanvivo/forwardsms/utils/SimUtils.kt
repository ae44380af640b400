/*
 * Turns the active subscriptions into SimDetail entries of number, display name and subscription
 * id.
 */
package com.lanvivo.forwardsms.utils

import android.content.Context
import android.telephony.SubscriptionManager
import com.lanvivo.forwardsms.models.SimDetail
import timber.log.Timber

/**
 * Reads the phone's active SIMs. Without the phone-state permission the list is empty.
 */
class SimUtils {
    fun getAvailableSimsDetail(context: Context): List<SimDetail> {
        val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
        return try {
            // A missing SubscriptionManager or a null list gives an empty list, and a null number
            // or name becomes an empty string.
            subscriptionManager?.activeSubscriptionInfoList.orEmpty().map {
                SimDetail(it.number ?: "", it.displayName?.toString() ?: "", it.subscriptionId)
            }
        } catch (e: SecurityException) {
            Timber.d("Cannot read SIMs $e")
            emptyList()
        }
    }
}
