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
 * androidx core's WindowInsetsControllerCompat implementations (Impl20/26/30/35, package-private) as
 * app/dispatch2/DispatchTask kind 17 makes them: [applyAppearance] is setAppearanceLightStatusBars.
 */
open class WindowControllerImpl(@JvmField val window: android.view.Window, @JvmField val helper: viewcompat.DecorViewHelper, @JvmField val flags: Int) {
    fun applyAppearance(light: Boolean) {
        androidx.core.view.WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    companion object {
        /** The Facebook SDK's current access token (AccessToken.getCurrentAccessToken), as DispatchTask kind 15 names it. */
        @JvmStatic fun currentAccessToken(): sdk.AccessToken? = fbauth.AuthTokenManager.getInstance().currentToken?.let { sdk.AccessToken(it.token) }
    }
}

class WindowControllerImpl26(window: android.view.Window, helper: viewcompat.DecorViewHelper, flags: Int) : WindowControllerImpl(window, helper, flags)

class WindowControllerImpl35(window: android.view.Window, helper: viewcompat.DecorViewHelper, flags: Int) : WindowControllerImpl(window, helper, flags)
