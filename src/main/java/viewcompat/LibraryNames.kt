package viewcompat

// androidx.core's ViewCompat and WindowInsetsControllerCompat under the names the app's files use.

/** Status bar icon colour through the API 30 insets controller (app.ui.util.InsetsControllerApi30). */
object InsetsControllers {
    @JvmStatic fun useDarkIcons(controller: android.view.WindowInsetsController) = app.ui.util.InsetsControllerApi30.setLightStatusBars(controller)
    @JvmStatic fun useLightIcons(controller: android.view.WindowInsetsController) = app.ui.util.InsetsControllerApi30.clearLightStatusBars(controller)
}

/** ViewCompat's per-view registry (its view property animators, by view). */
object ViewSupport {
    @JvmField val registry = java.util.WeakHashMap<android.view.View, Any>()
}

/** androidx core's SoftwareKeyboardControllerCompat on [view]: the holder the window-insets helper (app/ui/util/ViewHelpers) hides and shows the keyboard through. */
fun DecorViewHelper(view: android.view.View): insets.KeyboardControllerHolder {
    val compat = androidx.core.view.SoftwareKeyboardControllerCompat(view)
    return insets.KeyboardControllerHolder(object : androidx.compose.ui.platform.SoftwareKeyboardController {
        override fun show() = compat.show()
        override fun hide() = compat.hide()
    })
}
