package com.ok.intl

import activitycontent.ContentSetter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import colors.Color2
import colors.Color3
import compat.CallbackLambda
import compat.CompatActivity
import compat.FetchStateContinuation
import composables.ContentLambda
import conditions.StaticCondition
import configlog.ConfigMessage
import countlog.CountMessage
import edgetoedge.BarStyle
import edgetoedge.BarsImpl26
import edgetoedge.BarsImpl28
import edgetoedge.BarsImpl29
import edgetoedge.BarsImpl30
import edgetoedge.DarkModeDetectors
import edgetoedge.LegacyBarsImpl
import app.ui.lambda.LocaleCompat
import localehooks.LocaleHooks
import logmessages.StaticMessage
import screens.ActivityContent
import screens.ActivityProvider
import services.AppContainer
import splashapi31.SplashController31
import splashexit.ExitListener
import splashscreen.SplashController
import systembars.CursorColumnUtils
import windows.ReflectiveFactory
import java.lang.ref.WeakReference
import java.util.Locale

public class WubaMainActivity : CompatActivity {
    public val messageList: Lazy<Any?>

    public constructor() : super() {
        // Registered in the constructor so they are in place before onCreate restores state or the
        // context becomes available.
        savedStateRegistry.registerSavedStateProvider("androidx:appcompat", CallbackLambda(this))
        addOnContextAvailableListener(FetchStateContinuation(this))
        // NONE means no synchronisation, so this must only be read on one thread.
        messageList = lazy(LazyThreadSafetyMode.NONE, ActivityProvider(this, 14))
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val logger = AppContainer.logger
        logger.debug("WBLocaleManager", null, ConfigMessage(newConfig, 7))
        val registry = AppContainer.registry
        val localeHandler = AppContainer.localeHandler
        if (registry.resolve(localeHandler) != null) {
            val locale: Locale
            if (Build.VERSION.SDK_INT >= 24) {
                // Falls back to the JVM default when the configuration lists no locale.
                locale = LocaleCompat.firstLocale(newConfig.locales) ?: Locale.getDefault()
            } else {
                locale = newConfig.locale ?: Locale.getDefault()
            }
            logger.debug("WBLocaleManager", null, StaticMessage(28))
            val listener = LocaleHooks.listener
            if (listener != null) {
                listener.invoke(this, locale)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        val registry = AppContainer.registry
        val activityTracker = AppContainer.activityTracker
        val sheetController = registry.resolve(activityTracker)
        if (sheetController != null) {
            // A weak reference keeps the tracker from holding this activity; onDestroy clears it.
            val reference = WeakReference(this)
            sheetController.activityRef.updateState(null, reference)
        }
        val sdkInt = Build.VERSION.SDK_INT
        val splashController: SplashController
        if (sdkInt >= 31) {
            splashController = SplashController31(this)
        } else {
            splashController = SplashController(this)
        }
        // The splash is installed before super.onCreate.
        splashController.install()
        splashController.setKeepOnScreenCondition(StaticCondition(22))
        // Restored fragments are not recreated from a saved state that still holds them
        if (savedInstanceState != null && savedInstanceState.getInt("fragmentsSize", 0) > 0) {
            // The whole bundle is dropped, not only the fragment state. The count comes from
            // onSaveInstanceState.
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
        // Content draws behind the system bars, so both bars are made transparent below.
        ReflectiveFactory.setDecorFitsSystemWindows(window, false)
        val transparent = Color2.toArgb(Color3.transparent)
        val navigationDetector = DarkModeDetectors.alwaysDark
        val navigationBarStyle = BarStyle(transparent, transparent, 2, navigationDetector)
        val statusDetector = DarkModeDetectors.fromResources
        val statusBarStyle = BarStyle(0, 0, 0, statusDetector)
        val decorView = window.decorView
        val resources = decorView.resources
        val statusBarIsDark = statusDetector.invoke(resources) as Boolean
        val navigationResources = decorView.resources
        navigationDetector.invoke(navigationResources)
        // The navigation bar is always styled as dark, whatever the detector reports.
        val navigationBarIsDark = true
        // Checks run from the highest API level down, so each device gets the newest
        // implementation it supports.
        val barsImpl: CursorColumnUtils = if (sdkInt >= 30) {
            BarsImpl30()
        } else if (sdkInt >= 29) {
            BarsImpl29()
        } else if (sdkInt >= 28) {
            BarsImpl28()
        } else if (sdkInt >= 26) {
            BarsImpl26()
        } else {
            LegacyBarsImpl()
        }
        barsImpl.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        barsImpl.adjustLayoutInDisplayCutoutMode(window)
        splashController.setOnExitAnimationListener(ExitListener(this, 2))
        val content = ActivityContent(this, 4)
        ContentSetter.setContent(this, ContentLambda(content, true, -2138833316))
    }

    public override fun onDestroy() {
        super.onDestroy()
        val registry = AppContainer.registry
        val activityTracker = AppContainer.activityTracker
        val sheetController = registry.resolve(activityTracker)
        if (sheetController != null) {
            sheetController.activityRef.assign(null)
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val count = supportFragmentManager.fragments.size
        AppContainer.logger.debug("WubaMainActivity", null, CountMessage(count, 1))
        // Read back in onCreate to decide whether saved state is discarded.
        outState.putInt("fragmentsSize", count)
    }
}
