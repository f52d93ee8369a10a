package app.splashv31

import android.app.Activity
import app.splash.SplashController

/** The splash screen on API 31 and above. */
class SplashControllerV31(activity: Activity) : SplashController(activity)
