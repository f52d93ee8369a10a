/*
 * Draws a tag as clickable padded text whose tap writes the tag's text into the view model's
 * selected state; the text is bold while that state equals it. The composable body is cast to its
 * (Composer, Int) form and run with the caller's composer.
 */
@file:Suppress("UNCHECKED_CAST")

package labels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import tagging.TagViewModel

object LabelViews {
    /** A tag; a tap makes it the view model's chosen tag, shown bold. */
    @JvmStatic fun SwitchTag(text: String?, viewModel: TagViewModel?, composer: Composer, changed: Int) =
        (@Composable {
            // A null view model means the tag never shows as chosen, and a tap then does nothing;
            // a null text counts as chosen when selected also holds null.
            val chosen = viewModel != null && viewModel.selected.value == text
            Text(text.orEmpty(), Modifier.clickable { viewModel?.selected?.value = text }.padding(8.dp), fontWeight = if (chosen) FontWeight.Bold else null)
        } as (Composer, Int) -> Unit)(composer, 1)
}
