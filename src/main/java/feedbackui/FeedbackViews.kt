/*
 * Draws the feedback page's parts by casting a composable lambda to (Composer, Int) -> Unit and
 * calling it with the caller's composer. Typed text reaches the view model only through
 * updateContent, so the field shows whatever the caller passes back as content.
 */
@file:Suppress("UNCHECKED_CAST")

package feedbackui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import feedback.FeedbackViewModel

object FeedbackViews {
    /** The feedback page's parts: the text field (written back to the view model), the types, options and attachments. */
    @JvmStatic fun FeedbackPageContent(viewModel: FeedbackViewModel?, content: String?, types: List<*>?, options: List<*>?, attachments: List<*>?, composer: Composer, changed: Int) =
        (@Composable {
            // A null view model makes the field ignore typing, and null content shows as empty.
            OutlinedTextField(content.orEmpty(), { viewModel?.updateContent(it) }, Modifier.fillMaxWidth())
            types.orEmpty().forEach { Text(it.toString()) }
            options.orEmpty().forEach { Text(it.toString()) }
            // Only the number of attachments is shown, and nothing at all when the list is null or
            // empty.
            if (!attachments.isNullOrEmpty()) Text("${attachments.size}")
        } as (Composer, Int) -> Unit)(composer, 1)
}
