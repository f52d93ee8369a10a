package app.generator

import kotlin.sequences.Sequence

// Yields seed() first, then getNextValue applied to the previous element, until a null is produced.
class NextValueSequence(
    val seed: () -> Any?,
    val getNextValue: (Any) -> Any?,
) : Sequence<Any?> {
    /**
     * generateSequence is called on each iterator() call, so every pass starts over by calling
     * seed() again.
     */
    override fun iterator(): Iterator<Any?> = generateSequence(seed, getNextValue).iterator()
}
