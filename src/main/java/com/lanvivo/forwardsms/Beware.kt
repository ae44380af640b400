/*
 * Builds two gate screens: a fraud notice whose Proceed button waits on a countdown, and a
 * privacy-policy consent screen with a link to the policy. Each outer composable gets the
 * user-preferences view model from Hilt. It passes that view model, a remembered Bundle and the
 * context to accept and reject handler objects. The views take only the two callbacks and leave
 * the outcome to them. In the fraud notice, the countdown timer and the screen content share two
 * remembered holders: the button label and the proceed flag.
 */
package com.lanvivo.forwardsms

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanvivo.forwardsms.ui.help.PrivacyPolicyContent
import kotlin.jvm.internal.Ref

// Fraud notice: accepting records it, rejecting closes the app
@Composable
fun Beware(closeApp: () -> Unit) {
    val context = LocalContext.current
    // Remembered so that both handlers get the same Bundle on every recomposition.
    val bundle = remember { Bundle() }
    // The holder object is remembered, but its element is set again on each composition, so both
    // handlers read the view model through the same holder.
    val userPrefViewModel = remember { Ref.ObjectRef<Any?>() }
    userPrefViewModel.element = hiltViewModel<UserPreferencesViewModel>()
    BewareView(
        BewareAcceptHandler(userPrefViewModel, bundle, context),
        BewareRejectHandler(closeApp, bundle, context, userPrefViewModel)
    )
}

@Composable
fun BewareView(onAccept: () -> Unit, onReject: () -> Unit) {
    val context = LocalContext.current
    // The initial label shown before the timer first writes to it. BewareCountDownTimer receives
    // both this holder and canProceed.
    val proceedText = remember { Ref.ObjectRef<Any?>().apply { element = mutableStateOf("Proceed (3)") } }
    val canProceed = remember { Ref.ObjectRef<Any?>().apply { element = mutableStateOf(false) } }
    // Keyed on Unit, the timer starts once when the view enters composition and is cancelled when
    // it leaves, so it stops writing to these holders after the screen is gone.
    DisposableEffect(Unit) {
        val timer = BewareCountDownTimer(proceedText, context, canProceed).start()
        onDispose { timer.cancel() }
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        // The content receives the same holders the timer writes, so its button label and enabled
        // state follow the countdown.
        BewareScreenContent(onReject, canProceed, onAccept, proceedText).invoke(currentComposer, 0)
    }
}

// Privacy policy: accepting records consent, declining closes the app
@Composable
fun PrivacyPolicy(closeApp: () -> Unit) {
    val context = LocalContext.current
    val bundle = remember { Bundle() }
    val userPrefViewModel = remember { Ref.ObjectRef<Any?>() }
    userPrefViewModel.element = hiltViewModel<UserPreferencesViewModel>()
    PrivacyPolicyView(
        BewareAcceptHandler(bundle, context, userPrefViewModel),
        BewareRejectHandler(bundle, context, closeApp, userPrefViewModel)
    )
}

@Composable
fun PrivacyPolicyView(onAccept: () -> Unit, onDecline: () -> Unit) {
    val linkColor = colorResource(R.color.link)
    val url = stringResource(R.string.privacy_policy_url)
    val linkText = stringResource(R.string.privacy_policy_link_text)
    // Rebuilt only when the URL or the link text changes. The "URL" annotation spans exactly the
    // appended link text between push and pop, so a lookup at any offset inside that text yields
    // the policy URL.
    val policyLink = remember(url, linkText) {
        buildAnnotatedString {
            pushStringAnnotation(tag = "URL", annotation = url)
            withStyle(SpanStyle(color = linkColor)) { append(linkText) }
            pop()
        }
    }
    val permissions = stringArrayResource(R.array.privacy_policy_permissions).toList()
    val scrollState = rememberScrollState()
    val uriHandler = LocalUriHandler.current
    Surface(modifier = Modifier.fillMaxSize()) {
        // The content gets the link, the permission list and uriHandler. The callbacks are passed
        // decline first, then accept.
        PrivacyPolicyContent(scrollState, policyLink, permissions, uriHandler, onDecline, onAccept)()
    }
}
