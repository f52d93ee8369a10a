/*
 * Exposes Sequence.iterator() as one shared function-reference object, ITERATOR, which carries the
 * owner, name and JVM signature as reflection metadata; invoking it returns the sequence's
 * iterator.
 */
package app.generator

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.sequences.Sequence

// Function reference to Sequence.iterator().
class IteratorFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Sequence<*>) -> Any? {
    override fun invoke(p1: Sequence<*>): Any? {
        return p1.iterator()
    }

    companion object {
        @JvmField
        val ITERATOR = IteratorFunction(1, Sequence::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0)
    }
}
