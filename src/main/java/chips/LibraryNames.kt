package chips

// AppUtils' chip row (ItemList, ClickableLabel): its item, click and restart lambdas.

import androidx.compose.runtime.Composer
import runtime.ComposerUtils.updateChangedFlags
import app.chat.compose.AppUtils

/** One chip: its [label] and whether it is [selected]. */
class ChipItem(val label: String, val selected: Boolean)

/** A chip's click: hands its [index] to [onItemClick]. */
class ChipClick(val onItemClick: (Int) -> Unit, val index: Int, val kind: Int) : () -> Unit {
    override fun invoke() = onItemClick(index)
}

/** Restart lambda of AppUtils.ItemList (kind 2). */
@Suppress("UNCHECKED_CAST")
class ChipListRecompose(val changed: Int, val kind: Int, val list: List<*>?, val onItemClick: (Int) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AppUtils.ItemList(list, onItemClick, composer, updateChangedFlags(changed or 1))
}

/** Restart lambda of AppUtils.ClickableLabel (kind 0). */
class ChipRecompose(val changed: Int, val kind: Int, val text: String, val onClick: () -> Unit, val selected: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AppUtils.ClickableLabel(text, selected, onClick, composer, updateChangedFlags(changed or 1))
}
