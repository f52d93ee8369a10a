package com.ok.intl.feature.main.screen.home.ui.stream

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.banner.UpdateViewModel
import app.connect.EventEmitterViewModel
import app.home.repository.HomeRepository
import app.home.stream.HomeStreamViewModel
import backend.AnalyticsBackend
import home.HomeViewModel
import home.PlaceholderContent
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendScreenTest
import testing.RecordingRoute
import testing.navHost
import testing.newActivity
import testing.shown
import testing.tap

/**
 * The home page's top picks row: the first commit's HomeStreamSection draws /bff/home's
 * recommended stream (the items most favourited) in its elastic row, reported as the top picks'
 * load, each pick in view reported shown, and a tap on a pick opens its item through the stream's view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ok.intl.feature.main.screen.home.ui.stream"])
class TopPicksTest : BackendScreenTest() {
    @Test
    fun topPicksShowTheFavouritedItemAndOpenIt() {
        AnalyticsBackend.reportThreshold = 1
        val emitter = EventEmitterViewModel()
        loadKoinModules(module {
            viewModel { HomeViewModel(homeRepository = HomeRepository(), application = androidApplication(), emitter = emitter, regionRepository = get()) }
            viewModel { UpdateViewModel(emitter = emitter, application = androidApplication()) }
            viewModel { HomeStreamViewModel(emitter = emitter, application = androidApplication()) }
        })
        // Someone has favourited the estate car (on the feed's second page only).
        val put = URL(System.getProperty(network.ClientHolder.BACKEND_URL_PROPERTY) + "/smartProbe/api/favourite?infoId=1006").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        assertEquals(200, put.responseCode)

        val opened = mutableListOf<JsonObject?>()
        val activity = newActivity().also { activity = it }
        val navHost = navHost()
        val routes = listOf(PlaceholderContent("core/home", tag = "home"), RecordingRoute("core/RN", JsonObject.serializer(), opened))
        activity.setContent { navHost(rememberNavController(), "core/home", Modifier, routes, null, currentComposer, 0) }
        idleUntil { shown(activity, "Top picks") && shown(activity, "Estate car, roof rack included") }
        // Its load is reported as the top picks module's (HomeContent's feed list).
        idleUntil { AnalyticsBackend.events().any { "eventName=home_recommend_load" in it && "toppicks" in it } }
        // The pick in view is reported shown (TrackableLazyListEffect's OnItemExpose to the stream's view model).
        idleUntil { AnalyticsBackend.events().any { "eventName=home_recommend_show" in it && "toppicks" in it && "1006" in it } }
        tap(activity, "Estate car, roof rack included")
        idleUntil { opened.isNotEmpty() }
        assertEquals("1006", opened.last()!!["params"]!!.jsonObject["infoId"]!!.jsonPrimitive.content)
        activity.setContent { }
        AnalyticsBackend.reportThreshold = 20
    }
}
