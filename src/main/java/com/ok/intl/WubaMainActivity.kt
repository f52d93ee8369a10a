/*
 * The single Compose-hosting activity. It keeps a weak reference to itself in the message
 * notifier's controller so other code can reach the live activity without holding it alive.
 * onCreate installs the splash screen, drops saved state that still lists fragments, goes edge to
 * edge and sets the Compose content. onResume and onDestroy keep that reference pointing at the
 * current instance, and configuration changes forward the new locale to the LocaleHooks listener.
 */
package com.ok.intl

import configlog.ConfigMessage
import activity.compose.ComposeViewUtil
import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import app.AppServices
import app.items2.MainViewModel
import app.ui.lambda.LocaleCompat
import conditions.StaticCondition
import localehooks.LocaleHooks
import logmessages.StaticMessage
import screens.ActivityContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import splashapi31.SplashController31
import splashexit.ExitListener
import splashscreen.SplashController
import java.lang.ref.WeakReference
import java.util.Locale

public class WubaMainActivity : AppCompatActivity {
    public val viewModelDelegate: Lazy<MainViewModel>

    /**
     * The view model itself is fetched on the first read of the delegate, not here.
     */
    public constructor() : super() {
        // Koin's lazy is NONE, which means no synchronisation, so this must only be read on one thread.
        viewModelDelegate = viewModel()
    }

    /**
     * Android calls this only for changes the activity handles itself instead of being recreated.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val logger = AppServices.logger
        logger.debug("WBLocaleManager", null, ConfigMessage(newConfig, 7))
        val registry = AppServices.registry
        val localeHandler = AppServices.siteDataSource
        // The locale is forwarded only when the site data source resolves. An empty locale list
        // falls back to Locale.getDefault().
        if (registry.resolve(localeHandler) != null) {
            val locale: Locale
            if (Build.VERSION.SDK_INT >= 24) {
                locale = LocaleCompat.firstLocale(newConfig.locales) ?: Locale.getDefault()
            } else {
                locale = newConfig.locale ?: Locale.getDefault()
            }
            logger.debug("WBLocaleManager", null, StaticMessage(28))
            // The listener is read once into a local, so it cannot change between the null check
            // and the call.
            val listener = LocaleHooks.listener
            if (listener != null) {
                listener.invoke(this, locale)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val registry = AppServices.registry
        val activityTracker = AppServices.messageNotifier
        val sheetController = registry.resolve(activityTracker)
        if (sheetController != null) {
            val reference = WeakReference<Activity>(this)
            // compareAndSet only fills an empty slot. If another activity still holds it, that one
            // is kept until this activity's onResume takes over.
            sheetController.activityRef.compareAndSet(null, reference)
        }
        val sdkInt = Build.VERSION.SDK_INT
        val splashController: SplashController
        if (sdkInt >= 31) {
            splashController = SplashController31(this)
        } else {
            splashController = SplashController(this)
        }
        // Installing comes before super.onCreate and setting content, which is the order the
        // splash screen needs.
        splashController.install()
        splashController.setKeepOnScreenCondition(StaticCondition(22))
        // Restored fragments are not recreated from a saved state that still holds them
        if (savedInstanceState != null && savedInstanceState.getInt("fragmentsSize", 0) > 0) {
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
        // Content is drawn behind the system bars. The status bar uses transparent scrims for both
        // themes, and the navigation bar uses a dark transparent style.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val transparent = Color.Transparent.toArgb()
        val navigationBarStyle = SystemBarStyle.dark(transparent)
        val statusBarStyle = SystemBarStyle.auto(0, 0)
        enableEdgeToEdge(statusBarStyle, navigationBarStyle)
        // The exit listener is set after super.onCreate, once the activity's window exists.
        splashController.setOnExitAnimationListener(ExitListener(this, 2))
        val content = ActivityContent(this)
        @Suppress("UNCHECKED_CAST")
        ComposeViewUtil.setComposeContent(this, composableLambdaInstance(-2138833316, true, content) as (Composer, Int) -> Unit)
    }

    public override fun onResume() {
        super.onResume()
        val sheetController = AppServices.registry.resolve(AppServices.messageNotifier)
        // The check is identity, not equality. An empty slot, a cleared reference or another
        // activity all fail it, so this activity takes the slot.
        if (sheetController != null && sheetController.activityRef.value?.get() !== this) {
            sheetController.activityRef.value = WeakReference<Activity>(this)
        }
    }

    /**
     * The slot is cleared only if it still points to this activity. compareAndSet with the value
     * just read keeps a newer activity's reference, set in between, from being wiped.
     */
    public override fun onDestroy() {
        super.onDestroy()
        val registry = AppServices.registry
        val activityTracker = AppServices.messageNotifier
        val sheetController = registry.resolve(activityTracker)
        if (sheetController != null) {
            val current = sheetController.activityRef.value
            if (current?.get() === this) {
                sheetController.activityRef.compareAndSet(current, null)
            }
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val count = supportFragmentManager.fragments.size
        AppServices.logger.debug("WubaMainActivity", null) { "onSaveInstanceState fragmentsSize = $count" }
        // The count is written after super, so it sits in the same bundle onCreate later checks.
        outState.putInt("fragmentsSize", count)
    }
}
