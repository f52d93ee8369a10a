package extras

// Lifecycle ViewModel library API (androidx.lifecycle.viewmodel.CreationExtras) under the names the app's files use.

object EmptyExtrasBundle {
    @JvmField val INSTANCE: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
