/*
 * Builds the flag parser's mismatch text from its expected value and the found character, only
 * when invoked.
 */
package cli.flag

import kotlin.jvm.functions.Function0

public class CharMismatchMessage(
    val owner: FlagParser,
    val found: Char
) : Function0<Any?> {

    override fun invoke(): Any? = "Expected ${owner.expected} but got $found"
}
