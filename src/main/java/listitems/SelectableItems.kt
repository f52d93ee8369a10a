package listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import selection.SelectionHandler

/** A list row (app/map2/LocationPickerActions kind 1): the item's text, bold while it is among [selected]; a tap hands it to [handler]. */
@Composable
fun SelectableRow(item: Any?, handler: SelectionHandler, selected: List<*>, selection: MutableState<*>) {
    Text(
        item.toString(),
        Modifier.fillMaxWidth().clickable { handler.select(item, selection) }.padding(horizontal = 16.dp, vertical = 12.dp),
        fontWeight = if (item in selected) FontWeight.Bold else FontWeight.Normal,
    )
}

/** A chip (app/map2/LocationPickerActions kind 2): bold while it is [current]; a tap hands the last and the new item to [onSelect], then the item to [onClick]. */
@Composable
fun SelectableChip(item: Any?, onSelect: (Any?, Any?) -> Unit, onClick: (Any?) -> Unit, current: Ref.ObjectRef<*>) {
    Text(
        item.toString(),
        Modifier.clickable { onSelect(current.element, item); onClick(item) }.padding(horizontal = 12.dp, vertical = 6.dp),
        fontWeight = if (item == current.element) FontWeight.Bold else FontWeight.Normal,
    )
}
