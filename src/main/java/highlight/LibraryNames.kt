/*
 * Draws a text with every case-insensitive match of a term in a given weight: highlighted builds
 * an annotated string of the whole text, styles each match it finds scanning left to right, and
 * renders it through a composable lambda cast to run on the caller's composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package highlight

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

object HighlightText {
    /** [text] in [fontSize], each occurrence of [highlight] in [fontWeight]. */
    @JvmStatic fun highlighted(text: String, highlight: String?, fontSize: Long, fontWeight: FontWeight, composer: Composer, changed: Int) =
        (@Composable {
            val styled = buildAnnotatedString {
                append(text)
                if (!highlight.isNullOrEmpty()) {
                    var at = text.indexOf(highlight, ignoreCase = true)
                    while (at >= 0) {
                        addStyle(SpanStyle(fontWeight = fontWeight), at, at + highlight.length)
                        // The search resumes after the match's end, so matches never overlap:
                        // "aaa" with "aa" styles only 0..2.
                        at = text.indexOf(highlight, at + highlight.length, ignoreCase = true)
                    }
                }
            }
            Text(styled, fontSize = TextUnit(fontSize))
        } as (Composer, Int) -> Unit)(composer, 1)
}
