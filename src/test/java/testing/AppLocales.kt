package testing

import android.app.Activity
import android.content.res.Configuration
import android.os.LocaleList
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import localehooks.LocaleHooks
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Does what Android does when the app's locales change (AppCompatDelegate.setApplicationLocales),
 * which Robolectric does not: the activity gets the new configuration, and as the manifest declares
 * no configChanges, ActivityController.configurationChange recreates it with that configuration
 * (and, as Android does, shows its window, which Robolectric's recreation leaves unadded).
 * The app's locale manager (and through it the home page's requests) waits for
 * WubaMainActivity.onConfigurationChanged to report the applied locale to its hook, so it is then
 * called on the recreated activity with the configuration it was recreated with. Turns the main
 * looper (100 ms a turn, at most [turns]) until no locale change is pending; false if one still is.
 */
fun applyAppLocales(controller: ActivityController<out Activity>, turns: Int = 50): Boolean {
    repeat(turns) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val applied = AppCompatDelegate.getApplicationLocales().get(0)
        val current = controller.get().resources.configuration
        if (applied != null && applied != current.locales.get(0)) {
            println("[start] app locale applied: $applied; the activity is recreated with it")
            controller.configurationChange(Configuration(current).apply { setLocales(LocaleList(applied)) }).visible()
            val recreated = controller.get()
            recreated.onConfigurationChanged(recreated.resources.configuration)
            shadowOf(Looper.getMainLooper()).idle()
        }
        if (LocaleHooks.deferred?.isCompleted != false) return true
    }
    return false
}
