/*
 * Builds, only when invoked, a mismatch message from the owner's expected text and the input
 * characters from start through start + end.
 */
package cli.flag

import kotlin.jvm.functions.Function0

public class ExpectedRangeMessage(
    val owner: EditProfileRoute,
    val input: String,
    val start: Int,
    val end: Int
) : Function0<Any?> {

    override fun invoke(): Any? = "Expected ${owner.expected} but got ${input.substring(start, end + start + 1)}"
}
