/*
 * Draws one entry of the Mine list for callers that hold a Composer directly. MineItemRow wraps
 * the private Row in a composable lambda, casts it to its lowered (Composer, Int) form and calls
 * it with the given composer. Row picks the drawing by the entry's type: a local entry goes to the
 * shared settings row, and a simple entry is laid out here as a clickable row with a title, an
 * optional value, an arrow and a divider. Any other type emits nothing, and each tap hands the
 * entry itself to onClick.
 */
package app.mine.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ok.intl.R
import com.ok.intl.feature.main.screen.mine.model.MineEntranceLocalItems
import com.ok.intl.feature.main.screen.mine.model.MineEntranceSimpleItems
import com.ok.intl.feature.main.screen.mine.model.MineItem

/** The Mine list's rows as app/connect/ComposeLambda kind 1 draws them. */
object MineItemViews {
    /**
     * One entry of the Mine list in lowered form: its icon, title, value, arrow and divider line; a
     * tap hands the entry to [onClick]. An entry of unknown type draws nothing.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun MineItemRow(item: MineItem, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        (@Composable { Row(item, onClick as (Any?) -> Any?) } as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun Row(item: MineItem, onClick: (Any?) -> Any?) {
        // A local entry is the first commit's settings entry row (app/util/MiscUtils.kt).
        if (item is MineEntranceLocalItems) {
            return app.util.SettingsEntryItem(item.iconRes, stringResource(item.titleRes), item.rightIcon, null, item.value, item.showArrow, item.showLine) { onClick(item) }
        }
        // The else branch returns before any layout, so every later cast to
        // MineEntranceSimpleItems only ever sees a local or a simple entry.
        val (title, value) = when (item) {
            is MineEntranceLocalItems -> stringResource(item.titleRes) to item.value
            is MineEntranceSimpleItems -> item.title to item.value
            else -> return
        }
        // clickable comes before padding, so the whole padded 16 dp area answers the tap.
        Row(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            if (item is MineEntranceLocalItems) Icon(painterResource(item.iconRes), null, Modifier.size(24.dp).padding(end = 4.dp))
            // weight(1f) gives the title the leftover width, which pushes the value and the arrow
            // to the row's end.
            Text(title, Modifier.weight(1f).padding(start = 8.dp))
            // A null or empty value draws no second text.
            value?.takeIf { it.isNotEmpty() }?.let { Text(it) }
            if ((item as? MineEntranceLocalItems)?.showArrow ?: (item as MineEntranceSimpleItems).showArrow) {
                Icon(painterResource(R.drawable.ic_row_arrow), null, Modifier.size(16.dp))
            }
        }
        if ((item as? MineEntranceLocalItems)?.showLine ?: (item as MineEntranceSimpleItems).showLine) HorizontalDivider()
    }
}
