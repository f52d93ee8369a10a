package p

// The splash screen library's keep-on-screen condition under the renamed name the app's files use.

/** SplashScreen.KeepOnScreenCondition with its method renamed d: the splash stays while it is true. */
interface S0_2 : androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition {
    fun d(): Boolean
    override fun shouldKeepOnScreen(): Boolean = d()
}
