package app.startup3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the `core/gallery` page: the page the user is on.
 */
class GalleryViewModel : ViewModel() {
    private val _currentIndex = MutableStateFlow(0)
    val currentIndex = _currentIndex.asStateFlow()

    /** Called when the pager settles on [index]. */
    fun onPageChanged(index: Int) {
        _currentIndex.value = index
    }
}
