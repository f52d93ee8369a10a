package app.splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** Installs the splash screen on [activity] (androidx's SplashScreen picks the API 31 way itself). */
open class SplashController(val activity: Activity) {
    fun install() {
        activity.installSplashScreen()
    }
}
