package insets

// The window-insets helper's holders (written from their caller, app/ui/util/ViewHelpers.kt).

/** The keyboard controller a window-insets helper in system-UI-flag mode hides the IME through. */
class KeyboardControllerHolder(@JvmField val controller: Any?)

/** A cached window-insets helper instance. */
class InsetsCache(@JvmField val helper: app.ui.util.ViewHelpers)
