package pooling

// A view's pooling-container release listeners, kept under a view tag (written from its callers,
// app/ui/util/ViewHelpers.kt getOrCreateViewTag and cancelAnimatorsInHierarchy).

class ReleaseListenerHolder {
    @JvmField val listeners = ArrayList<Any>()
    fun add(listener: Any) { listeners.add(listener) }
    fun remove(listener: Any) { listeners.remove(listener) }
}
