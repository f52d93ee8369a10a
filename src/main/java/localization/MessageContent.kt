/*
 * Holds a message as either literal text or a string resource id with format arguments, and
 * resolves it inside a composable to a displayable string, taking the resource when an id is set.
 * Equality and hashing cover all three fields, so two instances built from the same inputs compare
 * equal.
 */
package localization

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class MessageContent(
    val text: String,
    @StringRes val textRes: Int? = null,
    val textFormatArgs: List<Any> = emptyList(),
) {
    // Arabic-Indic digits (U+0660..U+0669) are turned into ASCII digits.
    @Composable
    fun resolve(): String = (textRes?.let { stringResource(it, *textFormatArgs.toTypedArray()) }
        ?: text).map { if (it in '\u0660'..'\u0669') it - 1584 else it }.joinToString("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageContent) return false

        if (text != other.text) return false
        if (textRes != other.textRes) return false
        if (textFormatArgs != other.textFormatArgs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // A null resource id hashes as 0, the same as an id of 0, but equals still tells the two
        // apart.
        result = 31 * result + (textRes ?: 0)
        result = 31 * result + textFormatArgs.hashCode()
        return result
    }

    override fun toString(): String =
        "LocalizedText(text=$text, textRes=$textRes, textFormatArgs=$textFormatArgs)"
}
