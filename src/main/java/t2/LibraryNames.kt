package t2

// AndroidX Core view library API (androidx.core.view) under the renamed names the app's files use.

typealias t_2 = androidx.core.view.OnApplyWindowInsetsListener

object G_2 {
    @JvmStatic fun e(view: android.view.View): Float = androidx.core.view.ViewCompat.getElevation(view)

    @JvmStatic fun m(view: android.view.View, listener: androidx.core.view.OnApplyWindowInsetsListener?) =
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/** ViewCompat's per-view property map (read only to load ViewCompat before a listener is set). */
object O_2 {
    @JvmField val a: java.util.WeakHashMap<android.view.View, Any?> = java.util.WeakHashMap()
}

/** Compose ui's throwIllegalStateException (its internal precondition helper). */
object u0_2 {
    @JvmStatic fun T(message: String): Nothing = throw IllegalStateException(message)
}
