package app.action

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
import app.dialogpage.DialogPageRoute
import app.router.RouterState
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

import com.dortefen.service.api.city.CityLaunguageBean
import com.dortefen.service.api.city.CityLaunguageBeanState
import com.ok.intl.feature.city.repo.CityApiBean
/**
 * The city switch dialog under the app's own Application: opened through the router with the city
 * the user was located in, it offers that city; staying keeps the current city, switching saves the
 * offered one through the city service. Either closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.action"])
class CitySwitchDialogTest {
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
    fun cityDialogOffersTheLocatedCityAndSavesItOnlyWhenSwitching() {
        // As ModuleDefinitions kind 23 builds it: the city is the first parameter.
        loadKoinModules(module { viewModel { p -> CitySwitchViewModel(initialCity = p.get()) } })
        // The route as ModuleDefinitions kind 25 builds it.
        val routes = listOf(Page(), CityBeanNode(namespace = "dialog/site/city", serializer = CityApiBean.serializer(), options = BundleOptions.Dialog))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val before = onMain { AppServices.cityApi.loadLanguages() }

        @Suppress("UNCHECKED_CAST")
        val navHost = AppServices.router.getCallback() as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>
        activity.setContent { navHost(rememberNavController(), "core/page", Modifier, routes, null, currentComposer, 0) }
        idle()
        val entry = RouterState.state.value!!.first.get()!!.currentBackStackEntry!!
        fun dialogs() = entry.savedStateHandle.get<List<DialogPageRoute>>("Dialog_Page_State_Key").orEmpty().map { it.dialogPageName }
        fun city(id: String, name: String) = hashMapOf(
            "localId" to id, "name" to name, "country" to "XA", "countryName" to "Arcadia", "pathName" to "Arcadia/$name",
            "latitude" to "1.5", "longitude" to "2.5", "postCode" to "9010"
        )

        // Staying keeps the current city.
        onMain { AppServices.router.openWithParams("dialog/site/city", city("xa-hill", "Hill Town")) }
        idle()
        assertEquals(listOf("dialog/site/city"), dialogs())
        assertTrue(texts().containsAll(listOf("Switch city?", "You seem to be in Hill Town. Switch to see what is near you?", "Switch to Hill Town", "Stay")))
        tap("Stay")
        assertEquals(emptyList<String>(), dialogs())
        assertEquals(before, onMain { AppServices.cityApi.loadLanguages() })

        // Switching saves the offered city and its names.
        onMain { AppServices.router.openWithParams("dialog/site/city", city("xa-harbor", "Harbor Town")) }
        idle()
        tap("Switch to Harbor Town")
        idle()
        assertEquals(emptyList<String>(), dialogs())
        val saved = onMain { AppServices.cityApi.loadLanguages() }!!
        assertEquals(listOf("xa-harbor", "1.5", "2.5", "9010", "XA"), listOf(saved.localId, saved.latitude, saved.longitude, saved.postCode, saved.country))
        val names = onMain { AppServices.cityApi.loadCities() } as CityLaunguageBeanState.Success
        assertEquals(CityLaunguageBean("Harbor Town", "Arcadia/Harbor Town", "Arcadia"), names.bean)
        activity.setContent { }
        idle()
    }
}
