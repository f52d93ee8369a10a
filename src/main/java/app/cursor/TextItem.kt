package app.cursor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list's header row (StickyHeaderContent): [text] on a full-width row, [modifier] (its click) first. */
@Composable
fun TextItem(modifier: Modifier, text: String) {
    Text(text, modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.titleMedium)
}
