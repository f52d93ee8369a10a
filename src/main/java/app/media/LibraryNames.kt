package app.media
// media3 common util API under the names the app's files use.

typealias ParsableBytes = androidx.media3.common.util.ParsableByteArray

object MediaUtil {
    /** `androidx.media3.common.util.Util.inflate(input, output, inflater)` */
    @JvmStatic
    fun inflate(
        input: androidx.media3.common.util.ParsableByteArray,
        output: androidx.media3.common.util.ParsableByteArray,
        inflater: java.util.zip.Inflater?,
    ): Boolean = androidx.media3.common.util.Util.inflate(input, output, inflater)
}

// A component's context (app/errors/PlayerDelegate kind 2, a ManagedComponent): what it holds and hands
// out; the parts nothing in the tree calls a member of are bare types.
interface ConfigStore
interface CookieStore
interface LayoutState
interface ServiceRegistry
interface EventDispatcher {
    fun refreshLayout()
}

class AppContext(
    val context: android.content.Context,
    val analytics: analytics.Analytics,
    val imageCache: cache.ImageCache,
    val layoutState: LayoutState,
    val configStore: ConfigStore,
    val events: EventDispatcher,
    val services: ServiceRegistry,
    val cookies: CookieStore,
) {
    companion object {
        @JvmStatic fun requireReady(value: Any?) = checkNotNull(value) { "component not ready" }
        @JvmStatic fun requireInitialized(value: Any?) = checkNotNull(value) { "component not initialized" }
    }
}

interface ManagedComponent {
    fun getContext(): android.content.Context
    fun getAnalytics(): analytics.Analytics
    fun getImageCache(): cache.ImageCache
    fun getConfigStore(): ConfigStore
    fun getEvents(): EventDispatcher
}

/**
 * The library interfaces app/media/MultiTypeFactory implements beside its named ones: Media3's seeker and clock,
 * the Facebook SDK's Me-request callback, Crashlytics' stack trace trimming, Volley's error log, Compose's
 * Shape (its outline made by createTimeline) and AndroidX Startup's Initializer (it makes itself, depends on none).
 */
interface Loggable : androidx.compose.ui.graphics.Shape, androidx.startup.Initializer<Any> {
    fun getFiniteDurationUs(input: app.extractor.ExtractorInput): Long
    fun onSeek(position: Long)
    fun handleMeResponse(jsonObject: org.json.JSONObject?)
    fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?>
    fun logUnexpectedException(throwable: app.profile.RequestException)
    fun createClock(): app.extractor.SeekMap
    fun createTimeline(size: Long, layoutDirection: ui.unit.LayoutDirection, density: ui.unit.Density): app.shape.TimelineBase

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun createOutline(size: androidx.compose.ui.geometry.Size, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density) =
        createTimeline(size.packedValue, layoutDirection, density)
    override fun create(context: android.content.Context): Any = this
    override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> = emptyList()
}

/** The app's JSON store's save under the name MultiTypeFactory's city store (kind 9) uses. */
suspend fun <T : Any> app.keyvalue.KeyValueReader.write(key: String, value: T, serializer: kotlinx.serialization.KSerializer<T>) = save(key, value, serializer)

/** The app's JSON store's load under the name MultiTypeFactory's city store (kind 9) uses: the value under [key], or null. */
suspend fun <T : Any> app.keyvalue.KeyValueReader.read(key: String, serializer: kotlinx.serialization.KSerializer<T>): T? = load(key, serializer)

/** The current locale, under the name MultiTypeFactory's city store (kind 9) uses. */
suspend fun app.locale.api.LocaleProvider.getLocale() = loadLocale()

/** The chat-detail cancel click the out hub app/utility/MultiRoleHelper.kt names; MultiTypeFactory's kind 28 takes one. */
object MultiRoleHelperNames {
    class CancelClick
}

/** The delay source app/rn/coroutine/DelayedInvokeCoroutine waits on: [delayMillis] before its action. */
interface ClockSource {
    val delayMillis: Long
}
