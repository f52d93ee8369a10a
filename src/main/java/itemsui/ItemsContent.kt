package itemsui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.modifier.debounceClickable

/**
 * The list ItemsScreen shows (written from app/util5/ReactUtils.kt, its only caller): [title] over one
 * row per item; a row's click removes it through [onRemove]. [onUpdate] and [onMove] are the screen's
 * edit calls, which no row here offers.
 */
@Composable
fun ItemsContent(
    modifier: Modifier,
    title: String?,
    items: List<Any?>,
    selected: Int,
    onUpdate: (Int, Any?) -> Unit,
    onMove: (Int, Int) -> Unit,
    onRemove: (Any?) -> Unit,
) {
    Column(modifier) {
        if (title != null) Text(title)
        items.forEach { item -> Text(item.toString(), Modifier.debounceClickable { onRemove(item) }) }
    }
}
