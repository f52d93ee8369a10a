/*
 * Immutable dialog text: a plain title and a styled, HTML-parsed body.
 */
package privacy

import android.text.Spanned

data class PrivacyScreenState(
    val title: String?,
    val content: Spanned?
)
