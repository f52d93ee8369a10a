package app.mine.language

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.AppServices
import app.bottomsheet.BottomSheetRoute
import app.dialogpage.DialogPageRoute
import app.router.RouterState
import com.ok.intl.feature.main.screen.mine.language.LanguagePageParam
import com.ok.intl.service.impl.interaction.bottomdialog.BottomSheetParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import localehooks.LocaleHooks
import nav.params.CommonParams
import network.BundleOptions
import network.SerializableRoute
import java.time.Duration
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The language dialog under the app's own Application: opened through the router, it offers the
 * current country's languages in the option sheet with the current one checked; a pick is applied
 * through the locale service and the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.mine.language"])
class LanguageDialogTest {
    class Page : SerializableRoute<String>("core/page") {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    private lateinit var activity: ComponentActivity

    @After
    fun stopContainer() {
        GlobalContext.stopKoin()
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    private val candidates: List<Locale> by lazy {
        val packaged = JSONArray(RuntimeEnvironment.getApplication().assets.open("locale_default.json").reader().readText())
        val served = JSONObject(javaClass.getResource("/backend/countries.json")!!.readText()).getJSONArray("countries")
        listOf(packaged, served).flatMap { list ->
            (0 until list.length()).map { list.getJSONObject(it) }.flatMap { c ->
                val languages = c.getJSONArray("languages")
                (0 until languages.length()).map { Locale(languages.getJSONObject(it).getString("language"), c.getString("code")) }
            }
        }
    }

    private fun <T> onMain(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Main).async { block() }
        val end = System.currentTimeMillis() + 30_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the looper's clock too, so delays in the block run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // Robolectric reports no applied app locale, so every locale of the packaged and served
            // countries is offered to the locale hook as WubaMainActivity would deliver the applied
            // one (that activity is still out of the build); the hook takes only the one applied.
            if (::activity.isInitialized) candidates.forEach { LocaleHooks.listener?.invoke(activity, it) }
            Thread.sleep(5)
        }
        return result.getCompleted()
    }

    private fun nodes() = unmergedNodes(activity)

    private fun texts() = textsOf(nodes())

    private fun tap(text: String) {
        tapNearest(nodes()) { it.says(text) }
        idle()
    }

    @Test
    fun languageDialogOffersTheCountrysLanguagesAndAppliesThePick() {
        // As DefinitionFactory kind 2 builds it.
        loadKoinModules(module { viewModel { LanguageViewModel(languageModelLoader = LanguageModelLoader()) } })
        // The routes as DefinitionFactory kind 27 and KoinDefinition kind 16 build them.
        val routes = listOf(
            Page(),
            LanguagePageRoute("dialog/core/language", strategy = LanguagePageParam.serializer(), options = BundleOptions.Dialog),
            BottomSheetRoute("dialog/core/bottomSheet", BottomSheetParams.serializer(), options = BundleOptions.Dialog),
        )
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val before = onMain { AppServices.siteDataSource.loadLocale() }
        val languages = before.countryInfo.languages
        assertTrue("the current country offers several languages", languages.size > 1)
        val other = languages.first { it.language != before.language }

        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.router.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        activity.setContent { navHost(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0) }
        idle()
        val entry = RouterState.state.value!!.first.get()!!.currentBackStackEntry!!
        fun dialogs() = entry.savedStateHandle.get<List<DialogPageRoute>>("Dialog_Page_State_Key").orEmpty().map { it.dialogPageName }

        onMain { AppServices.router.open("dialog/core/language") }
        idle()
        assertEquals(listOf("dialog/core/language", "dialog/core/bottomSheet"), dialogs())
        assertTrue(texts().containsAll(listOf("Choose language", "Confirm") + languages.map { it.name }))

        tap(other.name)
        tap("Confirm")
        val after = onMain {
            while (AppServices.siteDataSource.loadLocale().language != other.language) kotlinx.coroutines.delay(10)
            AppServices.siteDataSource.loadLocale()
        }
        idle()
        assertEquals(other.language to before.country, after.language to after.country)
        assertEquals(emptyList<String>(), dialogs())
        activity.setContent { }
        idle()
    }
}
