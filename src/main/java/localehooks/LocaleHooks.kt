package localehooks

import android.app.Activity
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred

/**
 * Joins a locale change the app asked for with the configuration change the activity receives.
 * WBLocaleManager sets both before applying a locale; WubaMainActivity.onConfigurationChanged
 * calls [listener], which completes [deferred] once the awaited locale arrives.
 */
object LocaleHooks {
    /** Completed with the locale the activity reports; null when no change is pending. */
    @JvmField
    var deferred: CompletableDeferred<Locale>? = null

    /** Called with the activity and its new locale; null when no change is pending. */
    @JvmField
    var listener: ((Activity, Locale) -> Unit)? = null
}
