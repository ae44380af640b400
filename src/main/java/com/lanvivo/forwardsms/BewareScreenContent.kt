/*
 * Draws one of three parts of the fraud warning screen, chosen by mode: the body with the warning
 * text and the reject and proceed buttons, the top bar's navigation icon, or the top app bar. The
 * four untyped fields mean different things per mode. In the body they hold handlers and Refs. In
 * the bar modes they hold the screen, coroutine scope, scaffold state and nav controller. The bar
 * mode builds a mode-1 instance for its icon. The body hands proceedText to BewareButtonLabel and
 * enables the proceed button from canProceed, both of which BewareCountDownTimer updates.
 */
package com.lanvivo.forwardsms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lanvivo.forwardsms.ui.help.HelpLambdaHost

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// mode 0: Beware screen body; mode 1: top bar navigation icon; any other mode: top app bar
class BewareScreenContent private constructor(
    val mode: Int,
    val userRejectionHandler: Any?,
    val userAcceptanceHandler: Any?,
    val canProceed: Any?,
    val proceedText: Any?
) : (Composer, Int) -> Unit {

    /**
     * Arguments land in field order. userRejectionHandler holds the screen, userAcceptanceHandler
     * the scope, canProceed the scaffold state and proceedText the nav controller. The casts in
     * modes other than 0 rely on this order.
     */
    constructor(
        screen: ForwardSMSScreen,
        scope: CoroutineScope,
        scaffoldState: ScaffoldState,
        navController: NavHostController,
        mode: Int
    ) : this(mode, screen, scope, scaffoldState, navController)

    /**
     * Always builds mode 0, the screen body. Here each field holds what its name says, and both
     * Refs are read as Compose state inside.
     */
    constructor(
        userRejectionHandler: Function0<*>,
        canProceed: Ref.ObjectRef<*>,
        userAcceptanceHandler: Function0<*>,
        proceedText: Ref.ObjectRef<*>
    ) : this(0, userRejectionHandler, userAcceptanceHandler, canProceed, proceedText)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, arg: Int) {
        // The content is a composable lambda called at the end through its (Composer, Int) form,
        // so the caller's composer and flags reach it unchanged.
        val content: @Composable () -> Unit = {
            when (this.mode) {
                0 -> {
                    // These casts restore the types the mode-0 constructor accepted. A field of
                    // any other type throws ClassCastException here.
                    val rejectionHandler = userRejectionHandler as Function0<*>
                    val canProceedRef = canProceed as Ref.ObjectRef<Any?>
                    val acceptanceHandler = userAcceptanceHandler as Function0<*>
                    val proceedTextRef = proceedText as Ref.ObjectRef<Any?>

                    // Outer column
                    // The column uses bottom arrangement and horizontal centering. Its children are
                    // weighted 1, 2 and 0.5 (total 3.5), so the title gets about 29% of the height,
                    // the text about 57% and the buttons about 14%.
                    val bottomArrangement = Arrangement.Bottom
                    Column(
                        modifier = Modifier.padding(15.dp),
                        verticalArrangement = bottomArrangement,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each child gets a transparent rectangle background, so only what lies
                        // behind the outer column shows through.
                        val transparent = Color.Transparent

                        // Warning icon and title column
                        Column(
                            modifier = Modifier.weight(1.0f).background(transparent, RectangleShape),
                            verticalArrangement = bottomArrangement,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The title string also serves as the icon's content description, so
                            // screen readers announce the same words shown below it.
                            Icon(Icons.Filled.Warning, stringResource(R.string.fraud_warning_title), Modifier.size(120.dp),
                                colorResource(R.color.orange))
                            val bold = FontWeight.Bold
                            Text(stringResource(R.string.fraud_warning_title), color = colorResource(R.color.orange), fontSize = 20.sp,
                                fontWeight = bold)
                        }

                        // Warning text row
                        val startArrangement = Arrangement.Start
                        Row(
                            modifier = Modifier.weight(2.0f).background(transparent, RectangleShape),
                            horizontalArrangement = startArrangement,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The text is the initial text, then a semi-bold line break with "DO
                            // NOT PROCEED ", then the final text. pop sits in finally so the
                            // semi-bold style never reaches the final text, even if append throws.
                            val builder = AnnotatedString.Builder()
                            builder.append(stringResource(R.string.beware_warning_initial_text))
                            val pushStyle = builder.pushStyle(SpanStyle(fontWeight = FontWeight.SemiBold))
                            try {
                                builder.append("\r\n\nDO NOT PROCEED ")
                            } finally {
                                builder.pop(pushStyle)
                            }
                            builder.append(stringResource(R.string.beware_warning_final_text))
                            val bewareScreenText = builder.toAnnotatedString()
                            Text(bewareScreenText, textAlign = TextAlign.Center)
                        }

                        // Reject and proceed buttons row
                        Row(
                            modifier = Modifier.weight(0.5f).background(transparent, RectangleShape),
                            horizontalArrangement = startArrangement,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // The wrapper is rebuilt only when the rejection handler instance changes or
                            // nothing is stored yet. Otherwise the button gets the same object on every
                            // recomposition.
                            // Holds the wrapper around the rejection handler, and that wrapper drives the
                            // outlined button.
                            val rejectButtonHandler = remember(rejectionHandler) { { rejectionHandler.invoke(); Unit } }
                            val contentPadding = ButtonDefaults.ContentPadding
                            // The reject button has a 1 dp outline. The border and the content
                            // both use the theme's error color, and the content comes from the
                            // shared FeedbackLambda5.
                            OutlinedButton(rejectButtonHandler, border = BorderStroke(1.dp, SolidColor(MaterialTheme.colors.error)),
                                contentPadding = contentPadding,
                                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.error),
                                content = FeedbackLambda5)
                            Spacer(Modifier.size(50.dp))
                            // Mode 0 of BewareButtonLabel reads proceedTextRef's MutableState, so
                            // the label follows each countdown tick, for example "Proceed (2)".
                            val label = BewareButtonLabel(0, proceedTextRef)
                            // Clicks go straight to the acceptance handler. The button stays
                            // disabled while canProceed's state holds false and enables once it
                            // becomes true.
                            Button({ acceptanceHandler.invoke() },
                                enabled = (canProceedRef.element as MutableState<*>).value as Boolean) {
                                label.invoke(this, currentComposer, 0)
                            }
                        }
                    }
                }

                // Screens with showInDrawer get DrawerMenuIcon, which opens the navigation drawer.
                // Other screens get BackIcon, which calls navigateUp on the controller.
                1 -> {
                    if ((userRejectionHandler as ForwardSMSScreen).showInDrawer) {
                        // drawerState.open is a suspend function, so the click launches it in the
                        // stored coroutine scope rather than calling it directly.
                        IconButton(
                            {
                                (userAcceptanceHandler as CoroutineScope).launch {
                                    (canProceed as ScaffoldState).drawerState.open()
                                }
                            },
                            content = DrawerMenuIcon
                        )
                    } else {
                        IconButton(
                            { (proceedText as NavHostController).navigateUp() },
                            content = BackIcon
                        )
                    }
                }

                else -> {
                    // These casts follow the field order set by the five-argument constructor.
                    val screen = userRejectionHandler as ForwardSMSScreen
                    // Title and navigation icon are composable lambdas with fixed keys, so they keep
                    // their identity across recompositions.
                    // The navigation icon is a second instance in mode 1 that carries the same four
                    // values.
                    val navigationIcon = BewareScreenContent(screen, userAcceptanceHandler as CoroutineScope,
                        canProceed as ScaffoldState, proceedText as NavHostController, 1)
                    // The bar uses the theme's primary color as its background and its surface
                    // color for content. HelpLambdaHost(14, screen) supplies the title.
                    TopAppBar(
                        title = { HelpLambdaHost(14, screen)() },
                        navigationIcon = { navigationIcon.invoke(currentComposer, 0) },
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = MaterialTheme.colors.surface)
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, arg)
    }
}
