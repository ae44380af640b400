package com.lanvivo.forwardsms

import _COROUTINE.`_BOUNDARY$$ExternalSyntheticOutline0`

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.AppBarKt
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CardKt
import androidx.compose.material.Colors
import androidx.compose.material.ColorsKt
import androidx.compose.material.IconButtonKt
import androidx.compose.material.IconKt
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.text.`AnnotatedString$Builder`
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.BundleKt
import androidx.lifecycle.`FlowLiveDataConversions$asFlow$1$2`
import androidx.navigation.NavHostController
import androidx.navigation.compose.`NavHostKt$NavHost$10`

import com.lanvivo.forwardsms.ui.help.`HelpKt$Help$3`

import kotlin.ResultKt
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import okhttp3.`Handshake$peerCertificates$2`

import okio.Okio

// mode 0: Beware screen body; mode 1: top bar navigation icon; any other mode: top app bar
class `BewareActivityKt$BewareView$2` private constructor(
    val mode: Int,
    val userRejectionHandler: Any?,
    val userAcceptanceHandler: Any?,
    val canProceed: Any?,
    val proceedText: Any?
) : (Composer, Int) -> Unit {

    /**
     * Top bar form. The four fields carry the screen, scope, scaffold state and nav controller, so
     * mode must be non-zero. With mode 0 they would be cast as handlers and fail.
     */
    constructor(
        screen: ForwardSMSScreen,
        scope: CoroutineScope,
        scaffoldState: ScaffoldState,
        navController: NavHostController,
        mode: Int
    ) : this(mode, screen, scope, scaffoldState, navController)

    /**
     * Beware body form, always mode 0. The argument order differs from the primary constructor:
     * canProceed is second here but fourth there.
     */
    constructor(
        userRejectionHandler: Function0<*>,
        canProceed: Ref.ObjectRef<*>,
        userAcceptanceHandler: Function0<*>,
        proceedText: Ref.ObjectRef<*>
    ) : this(0, userRejectionHandler, userAcceptanceHandler, canProceed, proceedText)

    override fun invoke(composer: Composer, arg: Int) {
        when (this.mode) {
            0 -> {
                // Skipped only when the flags show no change and the composer allows skipping.
                if ((arg and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val horizontal = `Alignment$Companion`.CenterHorizontally
                val bottomArrangement = Arrangement.Bottom
                val companion = `Modifier$Companion`.`$$INSTANCE`
                val modifier = OffsetKt.padding_3ABfNKs(companion, 15f)
                val rejectionHandler = userRejectionHandler as Function0<*>
                val canProceedRef = canProceed as Ref.ObjectRef<Any?>
                val acceptanceHandler = userAcceptanceHandler as Function0<*>
                val proceedTextRef = proceedText as Ref.ObjectRef<Any?>
                val impl = composer as ComposerImpl

                // Outer column
                impl.startReplaceableGroup(-483455358)
                // The column uses bottom arrangement and horizontal centering. Its children are
                // weighted 1, 2 and 0.5 (total 3.5), so the title gets about 29% of the height,
                // the text about 57% and the buttons about 14%.
                val policy = ColumnKt.columnMeasurePolicy(bottomArrangement, horizontal, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                // Computed once and reused for the three nested layouts below.
                val hasApplier = impl.applier is Applier<*>
                // Nodes can only be emitted through an applier. The throw means this path never
                // continues.
                if (!hasApplier) {
                    ResultKt.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // A node is created only on first insertion. On recomposition the existing node is
                // reused in place.
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                Updater.set_impl(impl, policy, setMeasurePolicy)
                val setCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                Updater.set_impl(impl, map, setCompositionLocals)
                val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // one, so unchanged recompositions skip the write.
                if (impl.inserting || !ResultKt.areEqual(impl.rememberedValue(), compoundKeyHash)) {
                    `_BOUNDARY$$ExternalSyntheticOutline0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, materializer, impl, 0, 2058660585)

                // Warning icon and title column
                val titleModifier = `_BOUNDARY$$ExternalSyntheticOutline0`.`weight$default`(companion, 1.0f)
                val transparent = Color.Transparent
                val rectangleShape = BrushKt.RectangleShape
                val titleBackground = ImageKt.background_bw27NRU(titleModifier, transparent, rectangleShape)
                impl.startReplaceableGroup(-483455358)
                val titlePolicy = ColumnKt.columnMeasurePolicy(bottomArrangement, horizontal, impl)
                impl.startReplaceableGroup(-1323940314)
                val titleKeyHash = impl.compoundKeyHash
                val titleMap = impl.currentCompositionLocalScope()
                val titleMaterializer = LayoutKt.modifierMaterializerOf(titleBackground)
                if (!hasApplier) {
                    ResultKt.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, titlePolicy, setMeasurePolicy)
                Updater.set_impl(impl, titleMap, setCompositionLocals)
                if (impl.inserting || !ResultKt.areEqual(impl.rememberedValue(), titleKeyHash)) {
                    `_BOUNDARY$$ExternalSyntheticOutline0`.m(titleKeyHash, impl, titleKeyHash, setCompositeKeyHash)
                }
                titleMaterializer.invoke(SkippableUpdater(impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                // The same title string serves as the icon's content description and the visible
                // heading. Both are drawn in orange.
                val warning = Okio.getWarning()
                val warningDescription = ResultKt.stringResource(R.string.fraud_warning_title, impl)
                val orange = Updater.colorResource(R.color.orange, impl)
                IconKt.Icon_ww6aTOc(warning, warningDescription, SizeKt.size_3ABfNKs(companion, 120f), orange, impl, 384, 0)
                val warningTitle = ResultKt.stringResource(R.string.fraud_warning_title, impl)
                val bold = FontWeight.Bold
                val titleSize = BundleKt.getSp(20)
                TextKt.Text__4IGK_g(warningTitle, null, Updater.colorResource(R.color.orange, impl), titleSize, null, bold, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 199680, 0, 131026)
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, false, true, false, false)

                // Warning text row
                val textBackground = ImageKt.background_bw27NRU(
                    `_BOUNDARY$$ExternalSyntheticOutline0`.`weight$default`(companion, 2.0f), transparent, rectangleShape)
                val centerVertically = `Alignment$Companion`.CenterVertically
                impl.startReplaceableGroup(693286680)
                val startArrangement = Arrangement.Start
                val textPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val textKeyHash = impl.compoundKeyHash
                val textMap = impl.currentCompositionLocalScope()
                val textMaterializer = LayoutKt.modifierMaterializerOf(textBackground)
                if (!hasApplier) {
                    ResultKt.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, textPolicy, setMeasurePolicy)
                Updater.set_impl(impl, textMap, setCompositionLocals)
                if (impl.inserting || !ResultKt.areEqual(impl.rememberedValue(), textKeyHash)) {
                    `_BOUNDARY$$ExternalSyntheticOutline0`.m(textKeyHash, impl, textKeyHash, setCompositeKeyHash)
                }
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, textMaterializer, impl, 0, 2058660585)
                // The text building sits in its own group, which impl.end(false) closes before the
                // Text call.
                impl.startReplaceableGroup(-725104389)
                val builder = `AnnotatedString$Builder`()
                builder.append(ResultKt.stringResource(R.string.beware_warning_initial_text, impl))
                // The SemiBold span covers only "DO NOT PROCEED ", placed between the two resource
                // strings.
                val pushStyle = builder.pushStyle(SpanStyle(0L, 0L, FontWeight.SemiBold, null, null, null, null,
                    0L, null, null, null, 0L, null, null, 65531))
                // pop runs in finally so the style stack is restored even if append throws.
                // Without it, the closing text would stay SemiBold.
                try {
                    // "\r\n\n" leaves a blank line between the opening text and the emphasized
                    // words.
                    builder.append("\r\n\nDO NOT PROCEED ")
                } finally {
                    builder.pop(pushStyle)
                }
                builder.append(ResultKt.stringResource(R.string.beware_warning_final_text, impl))
                val bewareScreenText = builder.toAnnotatedString()
                impl.end(false)
                TextKt.Text_IbK3jfQ(bewareScreenText, null, 0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0,
                    false, 0, 0, null, null, null, impl, 0, 0, 261630)
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, false, true, false, false)

                // Reject and proceed buttons row
                val buttonsBackground = ImageKt.background_bw27NRU(
                    `_BOUNDARY$$ExternalSyntheticOutline0`.`weight$default`(companion, 0.5f), transparent, rectangleShape)
                val bottomAlignment = `Alignment$Companion`.Bottom
                impl.startReplaceableGroup(693286680)
                val buttonsPolicy = RowKt.rowMeasurePolicy(startArrangement, bottomAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val buttonsKeyHash = impl.compoundKeyHash
                val buttonsMap = impl.currentCompositionLocalScope()
                val buttonsMaterializer = LayoutKt.modifierMaterializerOf(buttonsBackground)
                if (!hasApplier) {
                    ResultKt.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeConstructor)
                } else {
                    impl.useNode()
                }
                Updater.set_impl(impl, buttonsPolicy, setMeasurePolicy)
                Updater.set_impl(impl, buttonsMap, setCompositionLocals)
                if (impl.inserting || !ResultKt.areEqual(impl.rememberedValue(), buttonsKeyHash)) {
                    `_BOUNDARY$$ExternalSyntheticOutline0`.m(buttonsKeyHash, impl, buttonsKeyHash, setCompositeKeyHash)
                }
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, buttonsMaterializer, impl, 0, 2058660585)
                impl.startReplaceableGroup(-725103725)
                // The wrapper is rebuilt only when the rejection handler instance changes or
                // nothing is stored yet. Otherwise the button gets the same object on every
                // recomposition.
                val changedInstance = impl.changedInstance(rejectionHandler)
                var rememberedReject = impl.rememberedValue()
                if (changedInstance || rememberedReject === `Composer$Companion`.Empty) {
                    rememberedReject = `Handshake$peerCertificates$2`(rejectionHandler, 8)
                    impl.updateRememberedValue(rememberedReject)
                }
                // Holds the wrapper around the rejection handler, and that wrapper drives the
                // outlined button.
                val proceedButtonHandler = rememberedReject as Function0<*>
                impl.end(false)
                val localColors = ColorsKt.LocalColors
                val errorColor = (impl.consume(localColors) as Colors).getError_0d7_KjU()
                // The border and the content colour both use the theme's error colour.
                val stroke = BorderStroke(1f, SolidColor(errorColor))
                val contentPadding = ButtonDefaults.ContentPadding
                CardKt.OutlinedButton(proceedButtonHandler, null, false, null, stroke,
                    ButtonDefaults.outlinedButtonColors_RGew2ao((impl.consume(localColors) as Colors).getError_0d7_KjU(), impl, 5),
                    null, `ComposableSingletons$BewareActivityKt`.lambda_1, impl, 805306368, 318)
                OffsetKt.Spacer(SizeKt.size_3ABfNKs(companion, 50f), impl)
                // The label reads the state inside proceedTextRef, so it follows whatever text
                // that state holds.
                val label = ResultKt.composableLambda(impl, -435379045,
                    `BewareActivityKt$BewareView$2$1$3$3`(0, proceedTextRef))
                // The enabled flag is read from canProceed during composition, so the button
                // recomposes when that state changes. The value must be a non-null Boolean or the
                // cast fails.
                CardKt.Button(`FlowLiveDataConversions$asFlow$1$2`(canProceedRef, 18, acceptanceHandler), null,
                    (canProceedRef.element as MutableState<*>).value as Boolean, null, null, null, null, null, null,
                    label, impl, 805306368, 506)
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, false, true, false, false)
                `_BOUNDARY$$ExternalSyntheticOutline0`.m(impl, false, true, false, false)
            }

            1 -> {
                if ((arg and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val impl = composer as ComposerImpl
                // Each branch has its own group key. Switching between the drawer and non-drawer
                // forms therefore replaces the icon button instead of reusing its slots.
                if ((userRejectionHandler as ForwardSMSScreen).showInDrawer) {
                    impl.startReplaceableGroup(-1872698923)
                    // The drawer branch uses the scope and the scaffold state, while the other
                    // branch uses only the nav controller.
                    IconButtonKt.IconButton(
                        `MainActivityKt$ForwardSMSApp$1$2$2`(userAcceptanceHandler as CoroutineScope,
                            canProceed as ScaffoldState, 1),
                        null,
                        false,
                        null,
                        `ComposableSingletons$MainActivityKt`.lambda_1,
                        impl,
                        24576,
                        14
                    )
                    impl.end(false)
                } else {
                    impl.startReplaceableGroup(-1872698304)
                    IconButtonKt.IconButton(
                        `NavHostKt$NavHost$10`(proceedText as NavHostController, 1),
                        null,
                        false,
                        null,
                        `ComposableSingletons$MainActivityKt`.lambda_2,
                        impl,
                        24576,
                        14
                    )
                    impl.end(false)
                }
            }

            else -> {
                if ((arg and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val screen = userRejectionHandler as ForwardSMSScreen
                // Title and navigation icon are composable lambdas with fixed keys, so they keep
                // their identity across recompositions.
                val title = ResultKt.composableLambda(composer, 1870712973, `HelpKt$Help$3`(14, screen))
                // The navigation icon is a second instance in mode 1 that carries the same four
                // values.
                val navigationIcon = ResultKt.composableLambda(composer, -410408945,
                    `BewareActivityKt$BewareView$2`(screen, userAcceptanceHandler as CoroutineScope,
                        canProceed as ScaffoldState, proceedText as NavHostController, 1))
                val localColors = ColorsKt.LocalColors
                val impl = composer as ComposerImpl
                // The bar's background uses the theme's primary colour and its content uses the
                // surface colour.
                AppBarKt.TopAppBar_xWeB9_s(title, null, navigationIcon, null,
                    (impl.consume(localColors) as Colors).getPrimary_0d7_KjU(),
                    (impl.consume(localColors) as Colors).getSurface_0d7_KjU(), 0.0f, composer, 390, 74)
            }
        }
    }
}
