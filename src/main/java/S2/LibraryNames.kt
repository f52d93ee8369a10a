package S2

// These are the lifecycle-runtime-compose library's API under the names the app's files use.

object e_2 {
    @JvmField val a: androidx.compose.runtime.ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner> =
        androidx.lifecycle.compose.LocalLifecycleOwner
}
