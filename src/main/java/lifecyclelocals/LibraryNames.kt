package lifecyclelocals

// Lifecycle-compose library API (LocalLifecycleOwner) under the names the app's files use.

object LifecycleLocals {
    @JvmStatic
    val localLifecycleOwner: androidx.compose.runtime.ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner>
        get() = androidx.lifecycle.compose.LocalLifecycleOwner
}
