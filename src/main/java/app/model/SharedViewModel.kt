package app.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/** Values shared by the screens of one view-model store (AppUtil.obtainViewModel). */
class SharedViewModel : ViewModel() {
    val values = HashMap<String, Any?>()

    companion object {
        val factory = viewModelFactory { initializer { SharedViewModel() } }
    }
}
