package gridcontent

// AppUtils' grid and button contents and the restart lambda of its title-and-click composables.

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.chat.compose.AppUtils

/** The privacy grid's cells: each item of [list] as a chip, a click handing the item to [onItemClick]. */
class GridItems(val list: List<*>, val onItemClick: (Any?) -> Unit, val kind: Int) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) = scope.itemsIndexed(list) { _, item ->
        AppUtils.ClickableLabel((item as? chips.ChipItem)?.label ?: item.toString(), (item as? chips.ChipItem)?.selected == true, { onItemClick(item) }, currentComposer0(), 0)
    }
}

@Composable private fun currentComposer0(): Composer = androidx.compose.runtime.currentComposer

/** A button's label: its [title]. */
class ButtonLabel(val title: String?, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (@Composable { Text(title ?: "") } as (Composer, Int) -> Unit)(composer, 1)
}

/** Restart lambda of kind 3 AppUtils.SectionHeaderWithMore and kind 0 AppUtils.ActionButton: the first commit's SwitchingFunction2. */
typealias TitleRecompose = app.compose.lambda2.SwitchingFunction2
