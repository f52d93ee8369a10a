package com.ok.intl

import app.AppServices
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.applyAppLocales
import testing.onMain

/**
 * The app locale at a first start: the system's en-US is no packaged country's, so the
 * locale manager applies the first country's locale as the app's and waits for the activity to
 * report it; recreated with it, as Android recreates it, the activity reports it, the app's locale
 * loads (the app's requests wait for it).
 */
// A sandbox of its own: the app locale it applies stays with the app's static services.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["localehooks"])
class AppLocaleTest {
    @After
    fun stopContainer() {
        GlobalContext.stopKoin()
    }

    @Test
    fun theAppliedLocaleRecreatesTheActivityAndLoads() {
        val controller = Robolectric.buildActivity(WubaMainActivity::class.java).setup()
        val first = controller.get()
        // The app's locale loads as the app's requests wait for it; each turn applies a pending change.
        val locale = onMain(turn = { applyAppLocales(controller, 1) }) { AppServices.siteDataSource.loadLocale() }
        val applied = AppCompatDelegate.getApplicationLocales().get(0)!!
        assertEquals(applied.country, locale.country)
        assertEquals(applied.language, locale.language)
        assertNotSame(first, controller.get())
        assertEquals(applied, controller.get().resources.configuration.locales.get(0))
        // Its window shows, as a recreated activity's does: its screen is laid out with texts.
        testing.idleUntil { testing.textsOf(testing.texts(controller.get())).isNotEmpty() }
    }
}
