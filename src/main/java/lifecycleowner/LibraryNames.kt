package lifecycleowner

// Lifecycle-compose library API (LocalLifecycleOwner) under the names the app's files use.

object LifecycleLocals {
    @JvmStatic
    val LOCAL_OWNER: androidx.compose.runtime.ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner>
        get() = androidx.lifecycle.compose.LocalLifecycleOwner
}
