package search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A search field's state (written from its caller, the hub ChatUtils.SearchInput): the query typed and whether the field has focus. */
open class SearchViewModel : ViewModel() {
    val query = MutableStateFlow("")
    val focused = MutableStateFlow(false)

    fun onQueryChange(text: String) {
        query.value = text
    }

    fun onFocusChanged(isFocused: Boolean) {
        focused.value = isFocused
    }
}
