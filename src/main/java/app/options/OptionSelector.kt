package app.options

import androidx.compose.runtime.Composable
import app.selectors.ChoiceRow

/** The filter panel's option row (AppUtil.FilterPanel), the [selected] option marked. */
@Composable
fun OptionSelector(options: List<Any?>?, selected: String?, onSelect: (Any?) -> Unit) =
    ChoiceRow(options.orEmpty(), selected, onSelect)
