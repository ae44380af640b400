/*
 * Holds small shared helpers in one abstract class's companion: string building, hash mixing,
 * labels for small integer codes, weight modifiers, a lazy-list item registration, and short
 * Compose composer sequences. Most methods take primitives or a ComposerImpl and return a new
 * value without keeping state of their own. The composer helpers make a fixed series of remember,
 * apply, start and end calls. They must be called exactly where the composition expects that
 * sequence, or the group structure is left unbalanced.
 */
package _COROUTINE

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.`LazyListIntervalContent$item$1`
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.`BasicTextKt$BasicText$4$1`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.`ComposeUiNode$Companion$SetDensity$1`

import com.lanvivo.forwardsms.`MainActivityKt$ForwardSMSHost$2$2`

import kotlin.jvm.internal.Intrinsics

abstract class `_BOUNDARY$$ExternalSyntheticOutline0` {
    companion object {
        @JvmStatic
        fun `item$default`(scope: LazyListScope, content: ComposableLambdaImpl) {
            // The scope must be a LazyListIntervalContent, or the cast throws ClassCastException.
            val intervalContent = scope as LazyListIntervalContent
            val itemType = `LazyListIntervalContent$item$1`(2, null)
            val itemContent = `MainActivityKt$ForwardSMSHost$2$2`(1, content)
            val composable = ComposableLambdaImpl(-1010194746, itemContent, true)
            val interval = LazyListInterval(null, itemType, composable)
            // Appends one item interval with a null key, the type from the item-type lambda, and
            // content that wraps the given lambda.
            intervalContent.intervals.addInterval(1, interval)
        }

        @JvmStatic
        fun m(value: Float, addend: Int, factor: Int): Int {
            // Adds addend to the float's raw bits and multiplies by factor, with Int overflow
            // wrapping around. Example: 0f has bits 0, so m(0f, 1, 31) is 31.
            return (java.lang.Float.floatToIntBits(value) + addend) * factor
        }

        @JvmStatic
        fun stringValueOf(value: Int): String {
            // Codes outside the listed ones, including 0, map to the literal string "null".
            return when (value) {
                1 -> "Horizontal"
                2 -> "Vertical"
                else -> "null"
            }
        }

        @JvmStatic
        fun `stringValueOf$1`(value: Int): String {
            return when (value) {
                1 -> "Wrap"
                2 -> "Expand"
                else -> "null"
            }
        }

        @JvmStatic
        fun `stringValueOf$2`(value: Int): String {
            return when (value) {
                1 -> "CROSSED"
                2 -> "NOT_CROSSED"
                3 -> "COLLAPSED"
                else -> "null"
            }
        }

        @JvmStatic
        fun `stringValueOf$3`(value: Int): String {
            return when (value) {
                1 -> "Left"
                2 -> "Middle"
                3 -> "Right"
                else -> "null"
            }
        }

        @JvmStatic
        fun `weight$default`(scope: RowScope, modifier: Modifier, weight: Float): Modifier {
            scope as RowScopeInstance
            // The negated comparison also rejects NaN, because NaN > 0 is false.
            if (!(weight > 0.0)) {
                throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
            }
            // coerceAtMost caps an infinite weight at Float.MAX_VALUE, and fill is passed as true.
            return modifier.then(LayoutWeightElement(weight.coerceAtMost(Float.MAX_VALUE), true))
        }

        @JvmStatic
        fun m(value: Long, addend: Int, factor: Int): Int {
            // A ULong hashes the same as its underlying Long, so this matches hashing the Long
            // directly.
            return (value.toULong().hashCode() + addend) * factor
        }

        @JvmStatic
        fun m(value: String, addend: Int, factor: Int): Int {
            return (value.hashCode() + addend) * factor
        }

        @JvmStatic
        fun m(composer: ComposerImpl): MutableInteractionSourceImpl {
            // Stores the new source in the composer's current remember slot, so it must run where
            // that slot is being filled.
            val interactionSource = MutableInteractionSourceImpl()
            composer.updateRememberedValue(interactionSource)
            return interactionSource
        }

        @JvmStatic
        fun m(state: MutableState<*>, value: Int, composer: ComposerImpl): `BasicTextKt$BasicText$4$1` {
            // Same pattern: builds the callback and stores it as the remembered value in the
            // current slot.
            val callback = `BasicTextKt$BasicText$4$1`(state, value)
            composer.updateRememberedValue(callback)
            return callback
        }

        @JvmStatic
        fun `weight$default`(modifier: Modifier, weight: Float): Modifier {
            // Same weight check as the RowScope overload, without needing a scope.
            if (!(weight > 0.0)) {
                throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
            }
            return modifier.then(LayoutWeightElement(weight.coerceAtMost(Float.MAX_VALUE), true))
        }

        @JvmStatic
        fun m(prefix: String, number: Int): String {
            // Example: m("size ", 3) returns "size 3".
            return StringBuilder(prefix).append(number).toString()
        }

        @JvmStatic
        fun m(prefix: String, number: Int, suffix: String): String {
            return StringBuilder(prefix).append(number).append(suffix).toString()
        }

        @JvmStatic
        fun m(prefix: String, first: Int, separator: String, second: Int): String {
            // Example: m("(", 1, ", ", 2) returns "(1, 2".
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun m(prefix: String, number: Long): String {
            return StringBuilder(prefix).append(number).toString()
        }

        @JvmStatic
        fun m(first: String, second: String): String {
            return first + second
        }

        @JvmStatic
        fun m(builder: StringBuilder, value: Float, suffix: Char): String {
            // Appends to the caller's builder and returns its full contents, so the builder keeps
            // the added text afterwards.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun m(builder: StringBuilder, value: Int, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun m(builder: StringBuilder, value: Int, first: String, second: String, third: String): String {
            builder.append(value)
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun m(builder: StringBuilder, first: String, second: String): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun m_2(prefix: String, number: Int, suffix: String): StringBuilder {
            // Returns the builder unfinished so the caller can keep appending.
            return StringBuilder(prefix).append(number).append(suffix)
        }

        @JvmStatic
        fun m_3(value: String?, expression: String): StringBuilder {
            // Throws a NullPointerException naming the expression when value is null. The returned
            // builder is new and empty, whatever the value.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder()
        }

        @JvmStatic
        fun m(prefix: String, first: String, second: String): StringBuilder {
            return StringBuilder(prefix).append(first).append(second)
        }

        @JvmStatic
        fun m(value: Int, composer: ComposerImpl, key: Int, setter: `ComposeUiNode$Companion$SetDensity$1`) {
            // Remembers the int first, then calls composer.apply with key and setter, in that
            // order.
            composer.updateRememberedValue(value)
            composer.apply(key, setter)
        }

        @JvmStatic
        fun m(changed: Int, content: ComposableLambdaImpl, updater: SkippableUpdater, composer: ComposerImpl, key: Int) {
            // Runs the content first, then opens a replaceable group keyed by key, which the
            // caller must end later.
            content.invoke(updater, composer, changed)
            composer.startReplaceableGroup(key)
        }

        @JvmStatic
        fun m(changed: Int, function: (Any?, Any?) -> Any?, composer: ComposerImpl, first: Boolean, second: Boolean) {
            // Invokes the function with the composer and the changed flags, then closes two
            // groups, passing first and then second to end.
            function(composer, changed)
            composer.end(first)
            composer.end(second)
        }

        @JvmStatic
        fun m(composer: ComposerImpl, content: ComposableLambdaImpl, contentComposer: ComposerImpl, changed: Int?, key: Int) {
            // The content gets composer wrapped in a SkippableUpdater but composes with
            // contentComposer.
            content.invoke(SkippableUpdater(composer), contentComposer, changed)
            composer.startReplaceableGroup(key)
        }

        @JvmStatic
        fun m(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
            // Four end calls in a row close four nested groups, innermost first.
            composer.end(first)
            composer.end(second)
            composer.end(third)
            composer.end(fourth)
        }

        @JvmStatic
        fun m(value: Any?) {
            // Throws ClassCastException for any non-null value and returns normally for null.
            if (value != null) {
                throw ClassCastException()
            }
        }
    }
}
