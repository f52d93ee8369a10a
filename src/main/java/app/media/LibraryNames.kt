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
