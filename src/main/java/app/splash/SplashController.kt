package app.splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** Installs the splash screen on [activity] (androidx's SplashScreen picks the API 31 way itself). */
open class SplashController(val activity: Activity) {
    private lateinit var splashScreen: SplashScreen

    fun install() {
        splashScreen = activity.installSplashScreen()
    }

    /** The splash stays on screen while [condition] holds; call after [install]. */
    fun setKeepOnScreenCondition(condition: SplashScreen.KeepOnScreenCondition) {
        splashScreen.setKeepOnScreenCondition(condition)
    }

    /** [listener] is called when the splash leaves and must remove its view; call after [install]. */
    fun setOnExitAnimationListener(listener: SplashScreen.OnExitAnimationListener) {
        splashScreen.setOnExitAnimationListener(listener)
    }
}
