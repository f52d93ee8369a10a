// Stand-in: CameraX (androidx.camera, not served here), under the renamed names app/flash/ReactHostLoader.kt uses.
package F

import com.google.common.util.concurrent.SettableFuture

// CameraX's session config (androidx.camera.core.impl; CameraX is not served here) under the renamed
// names app/flash/ReactHostLoader.kt uses: plain stand-ins with the members it calls.

/** DeferrableSurface: [e] its termination future, done once it is closed. */
open class Q_2 {
    @JvmField val e: SettableFuture<Void?> = SettableFuture.create()

    fun close() { e.set(null) }
}

/** SessionConfig: its surfaces, capture template and error listener. */
class B0(val surfaces: List<Q_2>, val templateType: Int, val errorListener: y0_2?)

/** SessionConfig.Builder: b its capture config builder (c the template type), b(…) addSurface, f the error listener, c() build, d createFrom. */
class x0_2 {
    class CaptureConfigBuilder {
        @JvmField var c = -1
    }

    @JvmField val b = CaptureConfigBuilder()
    @JvmField var f: y0_2? = null
    private val surfaces = ArrayList<Q_2>()

    fun b(surface: Q_2?, dynamicRange: Any?, mirrorMode: Int) { surfaces.add(checkNotNull(surface)) }

    fun c() = B0(surfaces.toList(), b.c, f)

    companion object {
        @JvmStatic fun d(config: Any?, resolution: android.util.Size) = x0_2()
    }
}

/** SessionConfig.CloseableErrorListener: hands a session error on until b (close). */
class y0_2(private val listener: () -> Unit) {
    @Volatile var closed = false
        private set

    fun onError() { if (!closed) listener() }

    fun b() { closed = true }
}
