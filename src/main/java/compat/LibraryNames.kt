package compat

// Android Context API 34 (the compat library's Api34 helpers) under the names the app's files use.

import android.content.Context

object ContextApi34 {
    @JvmStatic
    fun getDeviceId(context: Context): Int = context.deviceId

    @JvmStatic
    fun createDeviceContext(context: Context, deviceId: Int): Context = context.createDeviceContext(deviceId)
}

/**
 * androidx core's WindowInsetsControllerCompat implementations, as app/dispatch2/DispatchTask kind 17 makes
 * them: the first commit's app/ui/util/ViewHelpers (mode 0 through system UI flags, mode 1 through the
 * platform insets controller); the API 26 and 35 variants add nothing the tree knows of.
 */
typealias WindowControllerImpl = app.ui.util.ViewHelpers

class WindowControllerImpl26(window: android.view.Window?, keyboard: insets.KeyboardControllerHolder?, mode: Int) : app.ui.util.ViewHelpers(window, keyboard, mode)

class WindowControllerImpl35(window: android.view.Window?, keyboard: insets.KeyboardControllerHolder?, mode: Int) : app.ui.util.ViewHelpers(window, keyboard, mode)
