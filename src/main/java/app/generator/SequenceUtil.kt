/*
 * Provides static helpers that build, wrap and flatten sequences, several of which allow only a
 * single iteration.
 */
package app.generator

import app.util.SequenceUtils
import kotlin.sequences.Sequence

abstract class SequenceUtil : SequenceUtils(0) {
    companion object {
        /**
         * The wrapper returns the same iterator every time, so it is constrained to one pass, and
         * a second iteration throws IllegalStateException.
         */
        fun asSequence(iterator: Iterator<*>): Sequence<Any?> {
            return constrainedOnce(Sequence<Any?> { iterator })
        }

        fun constrainedOnce(sequence: Sequence<*>): Sequence<Any?> {
            return sequence.constrainOnce()
        }

        @Suppress("UNCHECKED_CAST")
        fun flattenSequence(sequence: Sequence<*>): Sequence<Any?> {
            return (sequence as Sequence<Sequence<Any?>>).flatten()
        }

        fun generateSequenceFrom(value: Any?, nextFunction: (Any) -> Any?): Sequence<Any?> {
            return if (value == null) NoSiteState else NextValueSequence(
                { value },
                nextFunction
            )
        }

        /**
         * fn supplies both the first element and each next one, ignoring the previous value, until
         * it returns null.
         */
        fun generateSequence(fn: () -> Any?): Sequence<Any?> {
            return constrainedOnce(NextValueSequence(fn, EventHandler(0, fn)))
        }

    }
}
