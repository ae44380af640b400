/*
 * Captures an index so that a no-argument click calls addChip with it.
 */
package com.lanvivo.forwardsms.ui.advancerule

internal fun AvailableChipsChipAction(
    addChip: (Int) -> Unit,
    index: Int
): () -> Unit = {
    addChip(index)
}
