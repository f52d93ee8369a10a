package searchinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.compose2.SearchFieldContent
import map.location.CallbackAdapter

/** An event of AppUtils' search (its abstract onEvent): the text searched. */
class SearchEvent(val query: String)

object SearchInputs {
    /** The search input: the first commit's field body [SearchFieldContent] showing [value], typing (and the
     *  keyboard's action) going to [onValueChange], focus to [onFocusChanged] (through CallbackAdapter kind 0). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun searchInput(value: String?, onValueChange: (String) -> Unit, onFocusChanged: (Boolean) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        (@Composable {
            val text = value ?: ""
            var field by remember { mutableStateOf(TextFieldValue(text)) }
            if (field.text != text) field = TextFieldValue(text, TextRange(text.length))
            val focusRequester = remember { FocusRequester() }
            val focusState = remember { mutableStateOf<Any?>(false) }
            SearchFieldContent(modifier ?: Modifier, focusRequester, CallbackAdapter(0, onFocusChanged as (Any?) -> Any?),
                1 /* KeyboardType.Text */, field, onValueChange, { v: TextFieldValue -> field = v; onValueChange(v.text) }, focusState)
                .invoke(currentComposer, 0)
        } as (Composer, Int) -> Unit)(composer, 1)
}
