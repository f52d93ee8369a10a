package T2

// Lifecycle ViewModel library API (androidx.lifecycle.viewmodel) under the renamed names the app's files use.

typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty (b is its instance). */
object a_2 {
    @JvmField val b: androidx.lifecycle.viewmodel.CreationExtras.Empty = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
