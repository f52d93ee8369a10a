package searchinput

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp

/** An event of AppUtils' search (its abstract onEvent): the text searched. */
class SearchEvent(val query: String)

object SearchInputs {
    /** The search input: a one-line field showing [value], typing going to [onValueChange], focus to [onFocusChanged]. */
    @JvmStatic fun searchInput(value: String?, onValueChange: (String) -> Unit, onFocusChanged: (Boolean) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        (@Composable {
            TextField(value ?: "", onValueChange, (modifier ?: Modifier).fillMaxWidth().padding(8.dp).onFocusChanged { onFocusChanged(it.isFocused) }, singleLine = true)
        } as (Composer, Int) -> Unit)(composer, 1)
}
