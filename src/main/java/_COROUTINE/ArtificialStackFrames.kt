/*
 * Gathers static helpers behind a small open class whose two appearance setters do nothing. The
 * companion maps values through paired lookup tables by piecewise linear interpolation. It drops
 * an entry from the running-recomposer registry by rebuilding the persistent ordered set and
 * retrying a compare-and-set. It also runs data-store migrations and then their clean-ups, and
 * computes triangle areas and 2D cross products. Other helpers reuse or cache a
 * MinLinesConstrainer, test code points for punctuation, run a block under a read-observing
 * snapshot, register a snapshot apply observer, and make a view rebuild its display list through
 * reflection.
 */
package _COROUTINE

import android.os.Build
import android.view.View

import androidx.compose.foundation.text.modifiers.MinLinesConstrainer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.`Snapshot$Companion$$ExternalSyntheticLambda0`
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.runtime.snapshots.`SnapshotKt$emptyLambda$1`
import androidx.compose.runtime.snapshots.TransparentObserverMutableSnapshot
import androidx.compose.ui.platform.ViewLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.`DataMigrationInitializer$Companion$runMigrations$2`
import androidx.datastore.core.`SingleProcessDataStore$readAndInit$api$1`
import androidx.fragment.app.`Fragment$7`

import com.lanvivo.forwardsms.ui.help.`HelpKt$Help$3`

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Arrays

import kotlin.collections.plus
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.flow.internal.NullSurrogateKt

import okio.Utf8

open class ArtificialStackFrames {
    /**
     * Empty by default, so these setters do something only when a subclass overrides them.
     */
    open fun setAppearanceLightNavigationBars(boolean: Boolean) {}
    open fun setAppearanceLightStatusBars(boolean: Boolean) {}

    companion object {
        // Maps a value through the table by linear interpolation; beyond the last entry the
        // last ratio is applied, below the first entry the segment starts at zero.
        @JvmStatic
        fun `_access$lookupAndInterpolate`(
            value: Float,
            sourceValues: FloatArray,
            targetValues: FloatArray
        ): Float {
            // The search uses the magnitude, so sourceValues must be sorted ascending and hold
            // non-negative values. The sign is applied again to the result.
            val positiveValue = abs(value)
            val valueSign = sign(value)
            // binarySearch returns the matching index, or minus the insertion point minus one when
            // there is no exact match; the miss branch inverts that to find the first larger
            // entry.
            val index = Arrays.binarySearch(sourceValues, positiveValue)
            val result: Float
            if (index >= 0) {
                result = valueSign * targetValues[index]
            } else {
                // Example: sourceValues [1, 2, 4] and value 3 make binarySearch return -3, so
                // upperIndex is 2 and lowerIndex is 1.
                val upperIndex = -(index + 1)
                val lowerIndex = upperIndex - 1
                val lastIndex = sourceValues.size - 1
                // Past the last entry, the ratio lastTarget/lastSource scales the signed value.
                // For example, a table ending at (4, 8) with value -10 gives -20. Empty tables
                // also take this branch, and the read at index -1 throws.
                if (lowerIndex >= lastIndex) {
                    val lastSource = sourceValues[sourceValues.size - 1]
                    val lastTarget = targetValues[sourceValues.size - 1]
                    result = if (lastSource != 0.0f) lastTarget / lastSource * value else 0.0f
                } else {
                    val startSource: Float
                    val endSource: Float
                    val startTarget: Float
                    val endTarget: Float
                    // Below the first entry, the segment runs from (0, 0) to the first
                    // source/target pair.
                    if (lowerIndex == -1) {
                        endSource = sourceValues[0]
                        endTarget = targetValues[0]
                        startSource = 0.0f
                        startTarget = 0.0f
                    } else {
                        startSource = sourceValues[lowerIndex]
                        endSource = sourceValues[upperIndex]
                        startTarget = targetValues[lowerIndex]
                        endTarget = targetValues[upperIndex]
                    }
                    // Equal endpoints would divide by zero, so the fraction falls back to 0, and
                    // the clamp keeps it within [0, 1]. Continuing the example with targets [10,
                    // 20, 40]: the fraction is (3-2)/(4-2) = 0.5, so the result is 20 + 20*0.5 =
                    // 30.
                    val fraction =
                        if (startSource == endSource) 0.0f else (positiveValue - startSource) / (endSource - startSource)
                    result = valueSign * ((endTarget - startTarget) * max(0.0f, min(1.0f, fraction)) + startTarget)
                }
            }
            return result
        }

        // Removes the entry from the set of running recomposers, retrying until the state update succeeds.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `_access$removeRunning`(info: `Fragment$7`?) {
            do {
                // Each pass reads the latest state. updateState acts as a compare-and-set against
                // the value read here, so if the set changed in between, the update fails and the
                // removal is redone.
                val runningRecomposers = Recomposer._runningRecomposers
                var value: Any? = runningRecomposers.value as PersistentSet<*>?
                var set = value as PersistentOrderedSet<Any?>
                var hashMap: PersistentHashMap<Any?, Links> = set.hashMap
                // If there are no Links, the element is absent; the set stays the same object and
                // the identity check below ends the loop without any update.
                val links = hashMap.get(info)
                if (links != null) {
                    val hash = info?.hashCode() ?: 0
                    val node = hashMap.node
                    // The trie removal result is compared by identity to detect a change, and a
                    // null result is replaced by the empty map.
                    val newNode = node.remove(hash, info, 0)
                    if (node !== newNode) {
                        hashMap = if (newNode == null) {
                            PersistentHashMap.EMPTY as PersistentHashMap<Any?, Links>
                        } else {
                            PersistentHashMap(newNode, hashMap.size - 1)
                        }
                    }
                    // Unlinks the element by joining its predecessor and successor to each other,
                    // with EndOfChain marking a missing neighbour. A neighbour missing from the
                    // map fails checkNotNull.
                    var previous = links.previous
                    val next = links.next
                    if (previous !== EndOfChain) {
                        val previousLinks = checkNotNull(hashMap.get(previous))
                        hashMap = hashMap.put(previous, Links(previousLinks.previous, next))
                    }
                    if (next !== EndOfChain) {
                        val nextLinks = checkNotNull(hashMap.get(next))
                        hashMap = hashMap.put(next, Links(previous, nextLinks.next))
                    }
                    // The first element stays if the removed one had a predecessor; otherwise its
                    // successor becomes first. The last element stays if it had a successor;
                    // otherwise its predecessor becomes last. For example, removing C from A,B,C
                    // gives first A and last B.
                    val first = if (previous !== EndOfChain) set.firstElement else next
                    if (next !== EndOfChain) {
                        previous = set.lastElement
                    }
                    set = PersistentOrderedSet(first, previous, hashMap)
                }
                // Identity here means nothing was removed, so no state update is attempted.
                if (value === set) {
                    return
                }
                if (value == null) {
                    value = NullSurrogateKt.NULL
                }
            } while (!runningRecomposers.updateState(value, set))
        }

        // Runs the migrations, then every collected clean-up; the first clean-up failure is
        // thrown after all clean-ups ran, later failures are attached as suppressed.
        @JvmStatic
        suspend fun `_access$runMigrations`(
            frames: ArtificialStackFrames,
            list: List<*>,
            api: `SingleProcessDataStore$readAndInit$api$1`
        ) {
            // The list is handed to the migration block inside updateData and read only after
            // updateData returns.
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.updateData(`DataMigrationInitializer$Companion$runMigrations$2`(list, cleanUps, null))
            var cleanUpFailure: Throwable? = null
            // A failing clean-up does not stop the ones after it.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    val failure = cleanUpFailure
                    if (failure == null) {
                        cleanUpFailure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }

        @JvmStatic
        fun area(points: FloatArray): Float {
            // Applies the shoelace formula to three points packed as x0,y0,x1,y1,x2,y2, so at
            // least six floats are needed. Example: (0,0), (4,0), (0,3) gives 12*0.5 = 6.
            val x0 = points[0]
            val y0 = points[1]
            val x1 = points[2]
            val y1 = points[3]
            val x2 = points[4]
            val y2 = points[5]
            val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
            // Taking the absolute value makes the result independent of point order, and collinear
            // points give 0.
            return if (area < 0) -area else area
        }

        @JvmStatic
        fun cross(ax: Float, ay: Float, bx: Float, by: Float): Float {
            // Returns the z component of the 2D cross product. For example, (1,0) x (0,1) = 1, and
            // swapping the operands flips the sign.
            return ax * by - ay * bx
        }

        @JvmStatic
        fun from(
            previous: MinLinesConstrainer?,
            layoutDirection: LayoutDirection,
            textStyle: TextStyle,
            density: Density,
            fontFamilyResolver: androidx.compose.ui.text.font.FontFamily.Resolver
        ): MinLinesConstrainer {
            // The previous instance is reused only if all four inputs match: the resolver by
            // identity, and direction, style and density value by equality.
            if (previous != null &&
                layoutDirection == previous.layoutDirection &&
                textStyle == previous.inputTextStyle &&
                density.density == previous.density.density &&
                fontFamilyResolver === previous.fontFamilyResolver
            ) {
                return previous
            } else {
                // The second candidate is the single instance cached on MinLinesConstrainer.last,
                // shared by all callers.
                val instance = MinLinesConstrainer.last
                if (instance != null &&
                    layoutDirection == instance.layoutDirection &&
                    textStyle == instance.inputTextStyle &&
                    density.density == instance.density.density &&
                    fontFamilyResolver === instance.fontFamilyResolver
                ) {
                    return instance
                } else {
                    val localInstance = MinLinesConstrainer(
                        layoutDirection = layoutDirection,
                        inputTextStyle = Utf8.resolveDefaults(textStyle, layoutDirection),
                        density = density,
                        fontFamilyResolver = fontFamilyResolver
                    )
                    // Overwrites the shared one-entry cache, so only the newest instance is kept.
                    MinLinesConstrainer.last = localInstance
                    return localInstance
                }
            }
        }

        @JvmStatic
        internal fun isPunctuation(c: Int): Boolean {
            // Checks the code point's general category from Character.getType against a fixed set
            // of seven category codes.
            return when (Character.getType(c)) {
                23, 20, 22, 30, 29, 24, 21 -> true
                else -> false
            }
        }

        @JvmStatic
        fun observe(
            readObserver: ((Any?) -> Unit)?,
            block: () -> Any?
        ): Any? {
            // Without an observer, the block runs directly and no snapshot is created.
            if (readObserver == null) {
                return block()
            } else {
                // A null or mutable parent is wrapped in a transparent observer snapshot; any
                // other kind of parent gets a nested snapshot that carries the observer.
                val parentSnapshot = SnapshotKt.threadSnapshot.get() as Snapshot?
                val newSnapshot =
                    if (parentSnapshot == null || parentSnapshot is MutableSnapshot)
                        TransparentObserverMutableSnapshot(
                            parentSnapshot as? MutableSnapshot,
                            readObserver,
                            null,
                            true,
                            false
                        ) else {
                        if (readObserver == null) return block()
                        else parentSnapshot.takeNestedSnapshot(readObserver)
                    }
                return try {
                    // makeCurrent returns the thread's prior snapshot. The inner finally restores
                    // it even if the block throws, and the outer finally then disposes the new
                    // snapshot.
                    newSnapshot.makeCurrent().let { previous ->
                        try {
                            block()
                        } finally {
                            Snapshot.restoreCurrent(previous)
                        }
                    }
                } finally {
                    newSnapshot.dispose()
                }
            }
        }

        @JvmStatic
        fun registerApplyObserver(observer: `HelpKt$Help$3`): `Snapshot$Companion$$ExternalSyntheticLambda0` {
            // The global snapshot is advanced with an empty action before the observer is added.
            SnapshotKt.advanceGlobalSnapshot(`SnapshotKt$emptyLambda$1`.INSTANCE)
            synchronized(SnapshotKt.lock) {
                // The observers collection is rebuilt with the observer appended while holding the
                // snapshot lock.
                SnapshotKt.applyObservers = SnapshotKt.applyObservers + observer
            }
            return `Snapshot$Companion$$ExternalSyntheticLambda0`(observer, 0)
        }

        @JvmStatic
        fun updateDisplayList(view: View) {
            try {
                // The lookup happens once per process. The flag is set before the lookup, so a
                // failed lookup is not attempted again.
                if (!ViewLayer.hasRetrievedMethod) {
                    ViewLayer.hasRetrievedMethod = true
                    // Below API 28, the method and field are fetched directly. From API 28 on,
                    // getDeclaredMethod and getDeclaredField are themselves invoked reflectively
                    // on View's class.
                    if (Build.VERSION.SDK_INT < 28) {
                        ViewLayer.updateDisplayListIfDirtyMethod = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        ViewLayer.recreateDisplayList = View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        ViewLayer.updateDisplayListIfDirtyMethod =
                            Class::class.java.getDeclaredMethod(
                                "getDeclaredMethod",
                                String::class.java, Array<Class<Any>>::class.java
                            )
                                .invoke(View::class.java, "updateDisplayListIfDirty", emptyArray<Class<Any>>())
                                    as Method
                        ViewLayer.recreateDisplayList =
                            Class::class.java.getDeclaredMethod("getDeclaredField",
                                String::class.java
                            ).invoke(View::class.java, "mRecreateDisplayList") as Field
                    }
                    ViewLayer.updateDisplayListIfDirtyMethod?.isAccessible = true
                    ViewLayer.recreateDisplayList?.isAccessible = true
                }
                // Marks the display list for recreation first, so the following call rebuilds it.
                ViewLayer.recreateDisplayList?.setBoolean(view, true)
                ViewLayer.updateDisplayListIfDirtyMethod?.invoke(view)
            } catch (t: Throwable) {
                // Any failure, in the lookup or in the calls, sets the ViewLayer flag that
                // switches to dispatch-draw.
                ViewLayer.shouldUseDispatchDraw = true
            }
        }
    }
}
