/*
 * Builds a plain activity and reads the current locale before anything is drawn. It then opens the
 * language route through the router and checks which dialogs stack over the host's starting entry.
 * Picking a different language and confirming must switch only the language, leaving the country
 * as it was. The activity, idle, tap, texts and onMain come from CountryLocalesScreenTest.
 */
package app.mine.language

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.AppServices
import app.bottomsheet.BottomSheetRoute
import com.ok.intl.feature.main.screen.mine.language.LanguagePageParam
import com.ok.intl.service.impl.interaction.bottomdialog.BottomSheetParams
import network.BundleOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.CountryLocalesScreenTest
import testing.awaitSiteLocale
import testing.currentEntry
import testing.dialogsOver
import testing.drawHost
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The language dialog under the app's own Application: opened through the router, it offers the
 * current country's languages in the option sheet with the current one checked; a pick is applied
 * through the locale service and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.mine.language"])
class LanguageDialogTest : CountryLocalesScreenTest() {
    @Test
    fun languageDialogOffersTheCountrysLanguagesAndAppliesThePick() {
        // As DefinitionFactory kind 2 builds it.
        loadKoinModules(module { viewModel { LanguageViewModel(languageModelLoader = LanguageModelLoader()) } })
        // The routes as DefinitionFactory kind 27 and KoinDefinition kind 16 build them.
        val routes = listOf(
            LanguagePageRoute("dialog/core/language", strategy = LanguagePageParam.serializer(), options = BundleOptions.Dialog),
            BottomSheetRoute("dialog/core/bottomSheet", BottomSheetParams.serializer(), options = BundleOptions.Dialog),
        )
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val before = onMain { AppServices.siteDataSource.loadLocale() }
        val languages = before.countryInfo.languages
        // Without this check the next line's first would throw with no clear message when the
        // country has a single language.
        assertTrue("the current country offers several languages", languages.size > 1)
        // The first language other than the current one, so that the pick is a real change.
        val other = languages.first { it.language != before.language }

        drawHost(activity, routes)
        idle()
        // Captured before the dialog opens, so dialogsOver lists only what is stacked above this
        // entry.
        val entry = currentEntry()
        fun dialogs() = dialogsOver(entry)

        onMain { AppServices.router.open("dialog/core/language") }
        idle()
        // Opening one route leaves two dialogs, in this order: the language route and then the
        // bottom sheet holding its options.
        assertEquals(listOf("dialog/core/language", "dialog/core/bottomSheet"), dialogs())
        assertTrue(texts().containsAll(listOf("Choose language", "Confirm") + languages.map { it.name }))

        tap(other.name)
        // The tap on the language only selects it; Confirm applies it.
        tap("Confirm")
        // Applying the locale does not finish within the tap, so this suspends until the locale
        // service reports the picked language.
        val after = onMain { awaitSiteLocale { it.language == other.language } }
        idle()
        // Comparing pairs checks both values at once: the language changed and the country stayed
        // the same.
        assertEquals(other.language to before.country, after.language to after.country)
        // An empty list means the confirm closed both the sheet and the language dialog.
        assertEquals(emptyList<String>(), dialogs())
        activity.setContent { }
        idle()
    }
}
