package app.platform
// Compose ui composition locals and android.os.Build under the names the app's files use.

object PlatformLocals {
    @JvmField val density: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.Density> =
        androidx.compose.ui.platform.LocalDensity
    @JvmField val layoutDirection: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> =
        androidx.compose.ui.platform.LocalLayoutDirection
}

object DeviceInfo {
    /** `Build.VERSION.SDK_INT` */
    @JvmStatic val SDK_INT: Int get() = android.os.Build.VERSION.SDK_INT
}

object PlatformInfo {
    /** `Build.VERSION.SDK_INT` */
    @JvmStatic val sdkLevel: Int get() = android.os.Build.VERSION.SDK_INT
}

/** Compose UI's view host (AbstractComposeView), as app/compose/content/AttachStateListener kind 1 disposes its composition. */
typealias ComposeHostView = androidx.compose.ui.platform.AbstractComposeView

/** Firebase's default app (the stand-in in stubs/) as app/analytics2/AnalyticsLogger reads it. */
class DefaultApp private constructor(private val app: com.google.firebase.FirebaseApp) {
    val context: android.content.Context get() = app.applicationContext
    /** `FirebaseApp.checkNotDeleted()`: the stand-in's app is never deleted. */
    fun ensureActive() = Unit

    companion object {
        /** `FirebaseApp.getInstance()` */
        @JvmStatic fun getInstance() = DefaultApp(com.google.firebase.FirebaseApp.getInstance())
    }
}
