/*
 * Starts the main activity against the local backend with a signed-up session already stored, then
 * moves it to core/main. Each posting entry is then clicked and the RN page it opens is asked for
 * its initial params. The params object inside the returned WB_JUMPER JSON is compared as a
 * string.
 */
package app.mine.net

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppServices
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableNativeMap
import com.ok.intl.WubaMainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.LocalBackendRule
import testing.offerLocales
import testing.onMain
import testing.shown
import testing.storeSignedUpSession
import testing.tap
import testing.texts
import testing.views

/**
 * From the start, signed up: the main screen's Sell tab and the Mine tab's My posts entry open the
 * RN pages of bundle 1 (Publish, MyPost) in the app's RN host, whose page asks for its params as JS does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.mine.net", "com.ok.intl"], qualifiers = "en-rAE")
class PostingStartTest {
    /**
     * The annotation is placed on the getter so JUnit finds the rule and runs the backend around
     * the test.
     */
    @get:Rule
    val backend = LocalBackendRule()

    @Test
    fun sellAndMyPostsOpenTheirRnPages() {
        // Stored before the activity is built, so its startup already finds a signed-up user.
        storeSignedUpSession("poster@mail.example")
        val activity = Robolectric.buildActivity(WubaMainActivity::class.java).setup().get()
        // Wraps the shared wait with this activity's screen texts and offers the locales after
        // every looper turn.
        fun idleUntil(done: () -> Boolean) = testing.idleUntil(onScreen = { testing.textsOf(texts(activity)) }, afterTurn = { offerLocales(activity) }, done = done)
        // Startup may show either screen; the deep link on the next line leads to core/main in
        // both cases.
        idleUntil { shown(activity, "Welcome") || shown(activity, "Mine") }
        onMain { AppServices.resourceProvider.open("okmain://jump/core/main") }
        idleUntil { shown(activity, "Mine") }

        // The last React root in the view tree is the page on top; the result is null once that
        // page has closed.
        fun root() = views(activity.window.decorView).filterIsInstance<ReactRootView>().lastOrNull()?.reactInstanceManager
        fun openedPage(): String {
            idleUntil { root() != null }
            var answer: WritableNativeMap? = null
            // Calls the native module's method as the page's JS does; the callback keeps the first
            // value it is handed.
            root()!!.callNativeMethod("WBInitialParams", "obtainInitialParams", 4, Callback { answer = it[0] as WritableNativeMap })
            // The callback may run on a later turn, so the test waits for it instead of reading
            // the answer at once.
            idleUntil { answer != null }
            return JSONObject(answer!!.getString("WB_JUMPER")!!).getJSONObject("params").toString()
        }
        // The Sell tab is found by a content description containing core/sell and clicked through
        // its semantics OnClick action.
        texts(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("core/sell") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("""{"bundleid":1,"params":{"initRoute":"Publish"}}""", openedPage())
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait needs the React root gone as well as Mine shown, so the next openedPage cannot
        // read the closed page.
        idleUntil { root() == null && shown(activity, "Mine") }

        tap(activity, "Mine")
        // The Mine tab draws this entry's text only after the tab has loaded, so the tap waits for
        // it.
        idleUntil { shown(activity, "My posts 0") }
        tap(activity, "My posts 0")
        assertEquals("""{"bundleid":1,"params":{"initRoute":"MyPost"}}""", openedPage())
    }
}
