package app.media3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of the big-image picker (`publish/gallery`): the image paths paged through, the page
 * shown ([index]), whether that page's image is selected, and the selected paths in pick order.
 */
class ItemsState : ViewModel() {
    @JvmField val items = MutableStateFlow<List<String>>(emptyList())
    @JvmField val selectedItems = MutableStateFlow<List<String>>(emptyList())
    @JvmField val selectedFlow = Pk.ReadonlyStateFlow(selectedItems)
    /** A Compose state, as the first commit's callers read it (ScreenContent's enable, ToggleSelectionAction). */
    @JvmField val isSelected = mutableStateOf(false) as SnapshotMutableState<Boolean>
    @JvmField var index = 0
}
