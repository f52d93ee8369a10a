/*
 * Builds a React Native root view inside a parent view, and separately builds a
 * SurfaceTexture-backed preview surface. Both paths read and overwrite the same six Any? fields,
 * so what each field holds depends on the constructor used and on earlier calls. startApp casts
 * context to Activity and config to ReactConfig, builds an instance manager, and suspends until a
 * ReactContext arrives. It then sets global variables, loads the bundle on the IO dispatcher, and
 * attaches a new root view to the parent. createPreviewSurface reads dimensions as a Size and
 * replaces context and lifecycle with objects it creates.
 */
package app.flash

import D.D_2
import D.i0_2
import D.y_2
import F.B0
import F.Q_2
import F.x0_2
import F.y0_2
import F4.s_2
import I.j
import I.k_2
import Mi.b_2
import N4.e_2
import Z2.p_2
import l3.n_2
import app.flash.d0_2
import y6.m_2
import bundle.RootViewOptions
import bundle.UnityRNRootView
import app.bundle2.BundleLoadLambda
import app.bundle2.ReactLoadCallback
import app.logging.Logger
import app.rn.builder.buildReactInstanceManager
import app.rn.config.ReactConfig
import app.rn.helper.RootViewLogAction
import app.rn.holder.BundleHolder
import app.rn.holder.HostLogAction
import app.rn.holder.LoggingAction
import app.rn.host.ReactHostListener
import app.storage2.CancelHandler

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Trace
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.config.ReactFeatureFlags
import com.zenbevio.rn.BundleSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Passed as reactNativeHost to buildReactInstanceManager in startApp; onHostDestroy is its only
 * overridden callback.
 */
class ReactHostLoader : ReactHostListener {
    // Untyped slots, reused by the codec setup, the preview session and the React host.
    @JvmField var context: Any? = null
    @JvmField var config: Any? = null
    @JvmField var instanceManager: Any? = null
    @JvmField var dimensions: Any? = null
    @JvmField var holder: Any? = null
    @JvmField var lifecycle: Any? = null

    /**
     * Stores the arguments in order into context, config, instanceManager, dimensions, holder and
     * lifecycle, so later casts must match these types.
     */
    constructor(
        codecInfo: n_2,
        mediaFormat: MediaFormat,
        trackFormat: p_2,
        surface: Surface?,
        crypto: MediaCrypto?,
        controller: Ef.k_2?,
    ) {
        context = codecInfo
        config = mediaFormat
        instanceManager = trackFormat
        dimensions = surface
        holder = crypto
        lifecycle = controller
    }

    /**
     * Leaves every slot null, so context and config must be assigned before startApp, which casts
     * them without null checks.
     */
    constructor()

    /**
     * A null holder or an unset backToNative skips the call.
     */
    override fun onHostDestroy() {
        Logger.logger.log("ReactNative.Isolate", null, HostLogAction(this, 0))
        (holder as RootViewOptions?)?.backToNative?.invoke()
    }

    fun createPreviewSurface(): B0 {
        val surfaceTexture = SurfaceTexture(0)
        val size = dimensions as Size
        // dimensions must already hold a Size, or the cast above throws ClassCastException.
        surfaceTexture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(surfaceTexture)
        val builder = x0_2.d(instanceManager as d0_2?, size)
        builder.b.c = 1
        val deferrableSurface: Q_2 = i0_2(surface)
        // Overwrites context with the new wrapper, which builder.b reads back below.
        context = deferrableSurface
        val future = k_2.d(deferrableSurface.e)
        val callback = b_2(16, surface, surfaceTexture)
        val executor = e_2.B()
        future.addListener(j(0, future, callback), executor)
        builder.b(context as i0_2?, y_2.d, -1)
        (lifecycle as y0_2?)?.b()
        val errorListener = y0_2(D_2(this, 3))
        lifecycle = errorListener
        builder.f = errorListener
        return builder.c()
    }

    suspend fun startApp(
        holder: RootViewOptions,
        lifecycle: BundleSource,
        parent: UnityRNRootView
    ): BundleHolder {
        // Both are stored before the suspension below, so onHostDestroy can reach backToNative
        // while loading is still pending.
        this.lifecycle = lifecycle
        this.holder = holder
        Logger.logger.log("ReactNative.Isolate", null, LoggingAction(lifecycle, holder, 0))
        val activity = context as Activity

        val bundleSourceType = lifecycle.getType()
        val reactConfig = config as ReactConfig
        val instanceManager = buildReactInstanceManager(
            activityContext = activity,
            jsBundleProvider = reactConfig,
            reactConfig = reactConfig,
            reactNativeHost = this,
            options = holder,
            bundleSourceType = bundleSourceType
        )
        this.instanceManager = instanceManager
        // Resumes when ReactLoadCallback delivers the context; on cancellation, the manager and
        // the callback go to CancelHandler.
        val bridgeReactContext: ReactContext = suspendCancellableCoroutine { continuation ->
            val loadCallback = ReactLoadCallback(continuation)
            continuation.invokeOnCancellation(
                CancelHandler(
                    13,
                    instanceManager,
                    loadCallback
                )
            )
            instanceManager.p.add(loadCallback)
            instanceManager.d()
        }
        // From here on, dimensions holds the ReactContext, not a Size.
        dimensions = bridgeReactContext
        val variables = holder.globalVariables
        // Globals are set only if the map is non-empty and a catalyst instance exists; keys and
        // values are cast to String?.
        if (variables != null && variables.isNotEmpty() && bridgeReactContext.hasCatalystInstance()) {
            val catalystInstance = bridgeReactContext.catalystInstance
            for ((key, value) in variables.entries) {
                catalystInstance.setGlobalVariable(key as String?, value as String?)
            }
        }
        // The bundle step must finish before any view is created.
        withContext(
            Dispatchers.IO,
            BundleLoadLambda(lifecycle, bridgeReactContext, this.context as Context)
        )
        val moduleName = lifecycle.getModuleName()
        val container = m_2(this.context as Context)
        // -1 is MATCH_PARENT on both axes, so the container fills the parent.
        parent.addView(container, ViewGroup.LayoutParams(-1, -1))
        Logger.logger.log("ReactNative.Helper", null, RootViewLogAction(container, 7))
        Trace.beginSection(s_2.N("startReactApplication"))
        try {
            // withContext returns to the caller's dispatcher, so startApp must be called from the
            // UI thread.
            UiThreadUtil.assertOnUiThread()
            s_2.q(
                container.j0 == null,
                "This root view has already been attached to a catalyst instance manager"
            )
            container.j0 = instanceManager
            container.k0 = moduleName
            container.l0 = null
            instanceManager.d()
            // Unless t0 is set, the measure specs are capped at screen size (Int.MIN_VALUE is
            // AT_MOST) before c() runs.
            if (ReactFeatureFlags.enableEagerRootViewAttachment) {
                if (!container.t0) {
                    val displayMetrics = container.context.resources.displayMetrics
                    container.u0 = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, Int.MIN_VALUE)
                    container.v0 = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, Int.MIN_VALUE)
                }
                container.c()
            }
        } finally {
            // Runs even when the assertion or the attachment check throws.
            Trace.endSection()
        }
        val rootHolder = BundleHolder(container, lifecycle)
        Logger.logger.log("ReactNative.Isolate", null, LoggingAction(lifecycle, holder, 1))
        return rootHolder
    }
}
