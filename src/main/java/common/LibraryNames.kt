@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxWidth

// Media3 common util library API (androidx.media3.common.util Assertions/Log) under the names the app's files use.

object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = androidx.media3.common.util.Assertions.checkState(expression)

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) = androidx.media3.common.util.Log.e(tag, message, throwable)
}



typealias ByteOutput = java.io.OutputStream

/** A pull-to-refresh's controller: whether a refresh runs, and the refresh to run. */
class RefreshController(val refresh: suspend () -> Unit) {
    var refreshing by mutableStateOf(false)
}

object CommonUi {
    /** Image(painter, description, modifier, alignment, contentScale, alpha, colorFilter). */
    @JvmStatic fun image(painter: Painter, description: String?, modifier: Modifier?, alignment: Any?, scale: ContentScale?, alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int) =
        (@Composable { Image(painter, description, modifier ?: Modifier, contentScale = scale ?: ContentScale.Fit) } as (Composer, Int) -> Unit)(composer, 1)

    /** A refresh controller that runs [onRefresh] (a suspend function) when pulled. */
    @JvmStatic fun rememberRefreshState(onRefresh: Function1<*, *>, composer: Composer, changed: Int): RefreshController =
        (@Composable { remember { RefreshController(onRefresh as suspend () -> Unit) } } as (Composer, Int) -> RefreshController)(composer, 0)

    /** PullToRefreshBox around [content]; a pull runs the controller's refresh and calls [onPull] with (controller, Unit). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic fun RefreshBox(modifier: Modifier, controller: RefreshController, onPull: Function2<*, *, *>, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) =
        (@Composable {
            val scope = rememberCoroutineScope()
            PullToRefreshBox(controller.refreshing, {
                scope.launch {
                    controller.refreshing = true
                    try { controller.refresh() } finally { controller.refreshing = false }
                }
                (onPull as (Any?, Any?) -> Any?)(controller, Unit)
            }, modifier) { (content as @Composable () -> Unit)() }
        } as (Composer, Int) -> Unit)(composer, 1)
}

/** Compose geometry's packed size (androidx.compose.ui.geometry.Size) of [width] x [height]. */
fun packSize(width: Float, height: Float): Long = androidx.compose.ui.geometry.Size(width, height).packedValue

/** Whether crash and ANR reports are collected (Facebook SDK's instrument switch; off until set). */
object AppFlags {
    @JvmField var enabled = false
}

/** The report file [name] in the cache's instrument folder as JSON, null when absent or not JSON. */
fun readJsonFile(name: String): org.json.JSONObject? = try {
    org.json.JSONObject(java.io.File(java.io.File(sdk.SdkContext.applicationContext().cacheDir, "instrument"), name).readText())
} catch (e: Exception) {
    null
}

/**
 * A lazy list's content type for the item at an index of [items], as Compose's items(list) builds it with
 * the default contentType: none (ok/feature/lambda/SwitchLambda kinds 0, 4, 16).
 */
class HomeIndexKeyFactory(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * The frame the country and language pop-ups show while their list is still empty
 * (ok/feature/lambda/PopDialogContent kinds 1 and 2; its body is not in the tree): a progress ring.
 */
object SearchBars {
    @JvmStatic fun SearchBarFrame(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = (@Composable {
        androidx.compose.foundation.layout.Box(
            (modifier ?: Modifier).fillMaxWidth().padding(androidx.compose.ui.unit.Dp(24f)),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) { androidx.compose.material3.CircularProgressIndicator() }
    } as (Composer, Int) -> Unit)(composer, 1)
}

/** Something whose value a listener is handed (app/dispatch2/DispatchTask kind 20). */
fun interface ValueSource {
    fun getValue(): Any?
}

/** A debug log line built on demand (SwitchLambda kind 15: the code send's answer as received). */
@Suppress("UNUSED_PARAMETER")
class MessageProvider(private val text: String, private val kind: Int) : () -> String {
    override fun invoke(): String = text
}
