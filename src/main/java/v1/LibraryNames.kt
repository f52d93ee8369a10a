package v1

// Compose UI platform library API (androidx.compose.ui.platform) under the renamed names the app's files use.

typealias L0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
typealias i0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
typealias N_2 = android.content.ComponentCallbacks2
typealias O_2 = android.content.ComponentCallbacks2

object n_2 {
    @JvmField val m0: Function1<androidx.compose.ui.platform.InspectorInfo, Unit> = androidx.compose.ui.platform.NoInspectorInfo
}

object h0_2 {
    @JvmField val l: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> =
        androidx.compose.ui.platform.LocalLayoutDirection
    @JvmField val f: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.Density> =
        androidx.compose.ui.platform.LocalDensity
}

/** The keyboard controller as app/dispatch5/LambdaDispatcher kind 4 hides it (`release`). */
typealias Releasable = androidx.compose.ui.platform.SoftwareKeyboardController
typealias DefaultReleasable = androidx.compose.ui.platform.SoftwareKeyboardController
/** AndroidComposeView (the Compose host view; internal in the library, so named by its public ViewGroup). */
typealias s_2 = android.view.ViewGroup
