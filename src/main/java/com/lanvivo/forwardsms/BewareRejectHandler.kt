/*
 * Builds the reject callback for the fraud warning and privacy policy screens. The public
 * constructor used sets isBeware. invoke closes the app, logs a "rejected" status to analytics and
 * clears the matching flag in the preferences view model held in the shared Ref.
 */
package com.lanvivo.forwardsms

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.jvm.internal.Ref

class BewareRejectHandler private constructor(
    val isBeware: Boolean,
    val closeAppHandler: () -> Unit,
    val bundle: Bundle,
    val context: Context,
    val userPrefViewModel: Ref.ObjectRef<Any?>
) : () -> Unit {

    // Privacy policy rejection
    constructor(
        bundle: Bundle,
        context: Context,
        closeAppHandler: () -> Unit,
        userPrefViewModel: Ref.ObjectRef<Any?>
    ) : this(false, closeAppHandler, bundle, context, userPrefViewModel)

    // Fraud warning rejection
    constructor(
        closeAppHandler: () -> Unit,
        bundle: Bundle,
        context: Context,
        userPrefViewModel: Ref.ObjectRef<Any?>
    ) : this(true, closeAppHandler, bundle, context, userPrefViewModel)

    /**
     * Both paths run the same steps, but in a different order.
     */
    override fun invoke() {
        // The fraud path calls closeAppHandler before logging "beware_confirmation". It then
        // clears the fraud-aware flag and returns early.
        if (isBeware) {
            closeAppHandler.invoke()
            bundle.putString("status", "rejected")
            FirebaseAnalytics.getInstance(context).logEvent("beware_confirmation", bundle)
            val element = userPrefViewModel.element as UserPreferencesViewModel
            element.updateIsUserAwareOfFraud(false)
            return
        }
        // The policy path logs "policy_confirmation" before calling closeAppHandler, then clears
        // the policy-accepted flag.
        bundle.putString("status", "rejected")
        FirebaseAnalytics.getInstance(context).logEvent("policy_confirmation", bundle)
        closeAppHandler.invoke()
        val element = userPrefViewModel.element as UserPreferencesViewModel
        element.updateUserAcceptedPolicy(false)
    }
}
