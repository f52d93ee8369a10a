package app.bundle

import androidx.lifecycle.MutableLiveData

/**
 * Hears an RN page's load (written from its callers): [a] (also [loadState]) goes LoadedState when
 * the runtime is built, then UiStateSuccess or UiStateError once its app started or failed.
 */
class BundleLoadListener {
    val a = MutableLiveData<Any?>()
    val loadState get() = a
}
