/*
 * Builds, only when invoked, the span parser's mismatch text from the input between start and the
 * shared end reference.
 */
package cli.flag

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

public class RangeMismatchMessage(
    val owner: SpanParser,
    val input: String,
    val start: Int,
    val end: Ref.IntRef
) : Function0<Any?> {

    override fun invoke(): Any? {
        val expected: String = owner.expected
        // The end is read at invoke time, so changes made to the reference after construction show
        // up in the message.
        val endIndex: Int = end.element
        return "Expected $expected but got ${input.substring(start, endIndex)}"
    }
}
