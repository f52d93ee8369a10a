package app.map3

import android.os.Looper
import app.AppServices
import app.mapcard.MapCardViewModel
import com.google.android.gms.maps.MapView
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pririvia.RoutePlaceholder
import testing.drawHost
import testing.newActivity
import testing.idleUntil
import testing.offerLocales
import testing.says
import testing.tapNearest
import testing.textsOf
import testing.unmergedNodes
import testing.views

/**
 * The map card (`core/mapDetail`) and the map detail page (`core/mapDetailPage`) under the app's
 * own Application: the card shows MapScreenLoader's places by category, and its title opens the
 * detail page, which loads the page data and shows the types, sub-types and place cards with the
 * map; picking a type or a sub-type shows its places, and its back closes it.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (as the other tests under the app's Application have), so the app's statics start fresh.
@Config(instrumentedPackages = ["app.map3"])
class MapDetailPageTest {
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    @Test
    fun cardAndDetailPageShowTheLoadersPlacesByType() {
        // As CaseFunction kind 6 registers them (DefinitionFactory di4 kinds 21 to 23).
        loadKoinModules(module {
            single { MapScreenLoader() }
            factory { MapCardViewModel(get()) }
            factory { MapViewModel(get()) }
        })
        // The routes as DefinitionFactory (di4) kinds 19 and 20 build them.
        val routes = listOf(RoutePlaceholder(url = "core/mapDetail"), MapPageComponent(url = "core/mapDetailPage"))
        val activity = newActivity()
        drawHost(activity, routes)
        val texts = { textsOf(unmergedNodes(activity)) }
        // The loader takes a second: the main looper's clock moves on with each turn.
        val turn = { offerLocales(activity); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        val tap = { text: String -> tapNearest(unmergedNodes(activity)) { it.says(text) } }

        // The card: all categories at first, then only the tapped one.
        CoroutineScope(Dispatchers.Main).launch { AppServices.router.open("core/mapDetail") }
        idleUntil(texts, turn) { texts().containsAll(listOf("周边配套", "全部", "教育", "交通", "北小营中心幼儿园111", "公交站A")) }
        // Made by the first commit's factory (EventHandler kind 3): attached, the view follows the page's lifecycle.
        val map = views(activity.window.decorView).filterIsInstance<MapView>().first()
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, (map.tag as app.compose.content.MapTagData).owner.state)
        tap("交通")
        idleUntil(texts, turn) { !texts().contains("北小营中心幼儿园111") }
        assertTrue(texts().containsAll(listOf("公交站A", "公交站B")))

        // Its title opens the detail page: the schools type first, with its three sub-types.
        tap("周边配套")
        // The first commit's title box (MapTextLambda) says "地图" while the page loads, then the page's title.
        idleUntil(texts, turn) { texts().contains("地图") }
        idleUntil(texts, turn) { texts().containsAll(listOf("周边配套", "学校", "公交", "附近楼盘", "幼儿园", "小学", "中学", "北京顺义第十三小学", "分享")) && !texts().contains("地图") }
        assertFalse(texts().contains("公交站A"))
        // A sub-type shows only its own places (MapStateUpdater kind 1).
        tap("中学")
        idleUntil(texts, turn) { !texts().contains("北京顺义第十三小学") }
        assertTrue(texts().contains("北京顺义第十三中学"))
        tap("公交")
        idleUntil(texts, turn) { texts().contains("公交站A") }
        assertFalse(texts().contains("北京顺义第十三小学"))
        // A type without places shows the tip.
        tap("购物")
        idleUntil(texts, turn) { texts().contains("当前3公里没有设置") }
        // Its back (DeferredCall kind 0, MapPageInitAction) closes it: the card is on top again.
        tap("<")
        idleUntil(texts, turn) { texts().contains("全部") && !texts().contains("当前3公里没有设置") }
    }
}
