/*
 * Turns a key function of index and item into a function of the index alone, which a lazy list can
 * call for each position; the item is looked up in items before key is called.
 */
package com.lanvivo.forwardsms.ui.advancerule

internal class IndexedItemKey<T>(
    private val classId: Int,
    private val items: List<T>,
    private val key: (index: Int, item: T) -> Any?
) : Function1<Int, Any?> {
    /**
     * Both ids behave alike: the key gets the index and its item. An index outside items throws.
     */
    override fun invoke(index: Int): Any? {
        return when(classId){
            0->{
                key.invoke(index, items[index])
            }
        else->{
            key.invoke(index, items[index])
        }
        }
    }
}
