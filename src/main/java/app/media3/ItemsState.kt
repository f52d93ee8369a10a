package app.media3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the big-image picker (`publish/gallery`): the image paths paged through, the page
 * shown ([index]), whether that page's image is selected, and the selected paths in pick order.
 */
class ItemsState : ViewModel() {
    val items = MutableStateFlow<List<String>>(emptyList())
    val selectedItems = MutableStateFlow<List<String>>(emptyList())
    /** A Compose state, as the first commit's callers read it (ScreenContent's enable, ToggleSelectionAction). */
    val isSelected = mutableStateOf(false)
    var index = 0

    /** Shows page [page]; its selection mark follows the selected paths. */
    fun onPageChanged(page: Int) {
        index = page
        isSelected.value = items.value.getOrNull(page) in selectedItems.value
    }

    /**
     * Selects or unselects the image shown. Selecting past [maxCount] shows [message] instead.
     */
    fun toggleCurrent(context: Context, maxCount: Int, message: String) {
        if (!isSelected.value && selectedItems.value.size >= maxCount) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            return
        }
        val current = items.value[index]
        // Remove the current item when selected, otherwise add it if missing
        selectedItems.value = if (isSelected.value) {
            selectedItems.value.filter { it != current }
        } else if (current in selectedItems.value) selectedItems.value else selectedItems.value + current
        isSelected.value = !isSelected.value
    }
}
