/*
 * Builds the accept callback for the fraud warning and privacy policy screens. The public
 * constructor used fixes isBeware, and invoke logs an analytics event and stores the acceptance in
 * the preferences view model held in the shared Ref.
 */
package com.lanvivo.forwardsms

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.jvm.internal.Ref

class BewareAcceptHandler private constructor(
    val isBeware: Boolean,
    val bundle: Bundle,
    val context: Context,
    val userPrefViewModel: Ref.ObjectRef<Any?>
) : () -> Unit {

    // Privacy policy acceptance
    constructor(bundle: Bundle, context: Context, userPrefViewModel: Ref.ObjectRef<Any?>) :
        this(false, bundle, context, userPrefViewModel)

    // Fraud warning acceptance
    constructor(userPrefViewModel: Ref.ObjectRef<Any?>, bundle: Bundle, context: Context) :
        this(true, bundle, context, userPrefViewModel)

    /**
     * On the beware path the fraud-aware flag is set before "beware_confirmation" is logged. On
     * the policy path "policy_confirmation" is logged first and the accepted flag is set
     * afterwards. Both paths write "status" into the caller's bundle.
     */
    override fun invoke() {
        if (isBeware) {
            val element = userPrefViewModel.element as UserPreferencesViewModel
            element.updateIsUserAwareOfFraud(true)
        }
        bundle.putString("status", "accepted")
        FirebaseAnalytics.getInstance(context).logEvent(
            if (isBeware) "beware_confirmation" else "policy_confirmation", bundle)
        if (!isBeware) {
            val element = userPrefViewModel.element as UserPreferencesViewModel
            element.updateUserAcceptedPolicy(true)
        }
    }
}
