package app.extras
// Lifecycle ViewModel API under the names the app's files use.

/** `CreationExtras.Empty`, read through its Java INSTANCE name. */
object EmptyExtras {
    @JvmField
    val INSTANCE: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
