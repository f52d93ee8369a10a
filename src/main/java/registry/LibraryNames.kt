package registry

// React Native's surface mounting state (not in the stand-in) under the names the app's files use.

/** Views' states by tag, with a flag per tag; written only on the UI thread ([threadGuard]). */
class ViewStateRegistry {
    @JvmField val threadGuard: Any = ui.UiThreadGuard()
    @JvmField val views: Any = android.util.SparseArray<Any>()
    @JvmField val flags: Any = android.util.SparseBooleanArray()
}
