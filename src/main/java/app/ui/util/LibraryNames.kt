package app.ui.util
// Compose foundation layout / androidx.core API under the names the app's files use.

typealias BottomNavigationScope = androidx.compose.foundation.layout.RowScope
typealias t0_2 = androidx.core.view.WindowInsetsCompat

/** ViewCompat.setOnApplyWindowInsetsListener. */
object G_2 {
    @JvmStatic fun m(view: android.view.View, listener: androidx.core.view.OnApplyWindowInsetsListener?) =
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/** ViewCompat.setWindowInsetsAnimationCallback. */
object O_2 {
    @JvmStatic fun p(view: android.view.View, callback: androidx.core.view.WindowInsetsAnimationCompat.Callback?) =
        androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
