package app.chat.dialog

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
import com.dortefen.service.api.login.LoginInfo
import app.login.bridge.LoginType
import app.login.WBLoginManager
import app.router.RouterState
import backend.LocalBackend
import com.ok.intl.service.impl.interaction.bottomdialog.BottomSheetParams
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import localehooks.LocaleHooks
import nav.params.CommonParams
import network.BundleOptions
import network.ClientHolder
import network.SerializableRoute
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The country dialog under the app's own Application, with the backend's replacement serving the
 * countries and terms links: opened through the router it offers the served countries in the option
 * sheet; a country in another business region asks first, its terms link opens as a common page,
 * and confirming applies the country through the locale service and signs the user out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.chat.dialog"])
class CountryDialogTest {
    class Page : SerializableRoute<String>("core/page") {
        @Composable
        override fun Content(pathName: String, params: String?, commonParams: CommonParams) {}
    }

    /** Records the params each time the common web page is drawn. */
    class CommonPage(private val drawn: MutableList<Map<String, String>>) :
        SerializableRoute<Map<String, String>>("core/common", MapSerializer(String.serializer(), String.serializer())) {
        @Composable
        override fun Content(pathName: String, params: Map<String, String>?, commonParams: CommonParams) {
            if (params != null && drawn.lastOrNull() != params) drawn += params
        }
    }

    private lateinit var activity: ComponentActivity

    @After
    fun stop() {
        GlobalContext.stopKoin()
        System.clearProperty(ClientHolder.BACKEND_URL_PROPERTY)
        LocalBackend.stop()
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
    fun countryDialogAsksBeforeAnotherRegionAndTheSwitchSignsOut() {
        System.setProperty(ClientHolder.BACKEND_URL_PROPERTY, LocalBackend.start())
        // As DefinitionFactory kind 3 is meant to build it (see the report).
        loadKoinModules(module { viewModel { CountryViewModel(RegionRepository()) } })
        val drawn = mutableListOf<Map<String, String>>()
        // The routes as DefinitionFactory kind 28 and KoinDefinition kind 16 build them.
        val routes = listOf(
            Page(),
            EmptyContentElement("dialog/core/country", options = BundleOptions.Dialog),
            BottomSheetRoute("dialog/core/bottomSheet", BottomSheetParams.serializer(), options = BundleOptions.Dialog),
            CommonPage(drawn),
        )
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val before = onMain { AppServices.siteDataSource.loadLocale() }
        // A signed-in user.
        val login = AppServices.loginService
        onMain { (login.holder.value as WBLoginManager).authService.saveLoginInfo(LoginInfo("u7", "tk-7", 1700000000000L, LoginType.EMAIL)) }
        assertTrue(onMain { login.logout() })

        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.router.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        activity.setContent { navHost(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0) }
        idle()
        val controller = RouterState.state.value!!.first.get()!!
        val entry = controller.currentBackStackEntry!!
        fun dialogs() = entry.savedStateHandle.get<List<DialogPageRoute>>("Dialog_Page_State_Key").orEmpty().map { it.dialogPageName }

        onMain { AppServices.router.open("dialog/core/country") }
        idle()
        // The served countries, each under its own language's name.
        assertEquals(listOf("dialog/core/country", "dialog/core/bottomSheet"), dialogs())
        assertTrue(texts().toString(), texts().containsAll(listOf("Choose country or region", "Arcadia", "Borealia", "Kaskadien", "Confirm")))

        // Arcadia is in another business region than the current country: the dialog asks first.
        assertTrue(before.countryInfo.busId != 1)
        tap("Arcadia")
        tap("Confirm")
        assertEquals(listOf("dialog/core/country"), dialogs())
        assertTrue(texts().containsAll(listOf("Switch region?", "Switching to Arcadia signs you out of your account.", "Switch", "Stay")))

        // Its terms link comes from the backend and opens as a common page; back returns to the question.
        tap("Terms of use")
        assertEquals(listOf(mapOf("url" to "https://arcadia.marketplace.example/terms", "title" to "Arcadia")), drawn)
        onMain { AppServices.router.submit() }
        idle()
        assertTrue(texts().contains("Switch region?"))

        tap("Switch")
        val after = onMain {
            while (AppServices.siteDataSource.loadLocale().country != "XA") kotlinx.coroutines.delay(10)
            AppServices.siteDataSource.loadLocale()
        }
        idle()
        assertEquals("en" to "XA", after.language to after.country)
        assertFalse("switching business region signs out", onMain { login.logout() })
        assertEquals(emptyList<String>(), dialogs())
        activity.setContent { }
        idle()
    }
}
