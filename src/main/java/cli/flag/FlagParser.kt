/*
 * Parses one sign character at the index: '-' calls the action with true and '+' calls it with
 * false, each returning the next index, while any other character returns a ParseError at that
 * index.
 */
package cli.flag

import app.compose.SwitchLambda

public class FlagParser(
    val action: SwitchLambda,
    val expected: String
) : Sample {
    override fun parse(c: InitialUiState?, input: String, index: Int): Any? {
        val il: Int = index
        // Past the end, the index itself comes back unconsumed rather than as an error.
        if (il >= input.length) return il
        val ch: Char = input[il]
        if (ch == '-') {
            action.invoke(c, true)
            return il + 1
        }
        if (ch == '+') {
            action.invoke(c, false)
            return il + 1
        }
        val message: CharMismatchMessage = CharMismatchMessage(this, ch)
        return ParseError(il, message)
    }

    public override fun toString(): String = expected
}
