package app.selectors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A row of choices; tapping one reports it, the [selected] one (by text) is bold. */
@Composable
fun ChoiceRow(items: List<Any?>, selected: String?, onSelect: (Any?) -> Unit) {
    Row {
        items.forEach { item ->
            Text(
                item.toString(),
                Modifier.clickable { onSelect(item) }.padding(8.dp),
                fontWeight = if (item.toString() == selected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/** The filter panel's type row (AppUtil.FilterPanel). */
@Composable
fun TypeSelector(types: List<Any?>, onSelect: (Any?) -> Unit) = ChoiceRow(types, null, onSelect)

/** The filter panel's sub-type row (AppUtil.FilterPanel). */
@Composable
fun SubTypeSelector(subTypes: List<Any?>?, onSelect: (Any?) -> Unit) = ChoiceRow(subTypes.orEmpty(), null, onSelect)
