package kotlin.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.UnsignedKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public abstract class SequencesKt extends SetsKt {

    /**
     * Returns the first element, or `null` if the sequence is empty.
     */
    public static Object firstOrNull(FilteringSequence sequence) {
        // hasNext is checked before next, so an empty sequence returns null instead of throwing.
        FilteringSequence$iterator$1 iterator = new FilteringSequence$iterator$1(sequence);
        if (!iterator.hasNext()) {
            return null;
        }
        Object obj2 = iterator.next();
        return obj2;
    }

    /**
     * Returns a sequence containing only the non-null results of applying the given [transform] function
     * to each element in the original sequence.
     */
    public static FilteringSequence mapNotNull(Sequence sequence, Function1 function) {
        return new FilteringSequence(new TakeWhileSequence(1, function, sequence));
    }

    /**
     * Returns a list containing all elements.
     */
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        // An empty sequence returns the shared EmptyList instance, so no list is allocated.
        if (!iterator.hasNext()) {
            return EmptyList.INSTANCE;
        }
        Object next = iterator.next();
        // A single element goes through listOf, so an ArrayList is built only for two or more
        // elements. For example, [7] gives listOf(7) and [7, 8] gives an ArrayList.
        if (!iterator.hasNext()) {
            List listOf = UnsignedKt.listOf(next);
            return listOf;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
