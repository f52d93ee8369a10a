package app.ui.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.sheet.model.SheetContentModel

// Sheet lists of app/map2/MineScreenContent in lowered form, written from its calls.

/** The option sheet's list (kind 2): one row per option in [modifier]; a tap hands the option to [onSelect]. */
@Suppress("UNCHECKED_CAST")
fun OptionList(modifier: Modifier, options: List<*>, onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int) {
    (@Composable {
        Column(modifier) {
            options.forEach { option -> Text(option.toString(), Modifier.clickable { onSelect(option) }) }
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}

/** A sheet's body (kind 3): [model]'s items in a three-column grid on [state] in [modifier]. */
fun SheetBody(modifier: Modifier, model: SheetContentModel, state: LazyGridState, composer: Composer, changed: Int) {
    (@Composable {
        LazyVerticalGrid(GridCells.Fixed(3), modifier, state) {
            items(model.items.size) { index -> Text(model.items[index], Modifier.clickable { model.onClick(index) }) }
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}
