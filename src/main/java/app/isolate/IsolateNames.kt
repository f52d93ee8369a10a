package app.isolate

import android.content.Context
import app.flash.ReactHostLoader
import app.rn.config.ReactConfig
import bundle.RootViewOptions
import com.zenbevio.rn.BundleSource

// The RN root host's isolate (one React instance per root view), written from UnityRNRootView and
// CreateInstanceCoroutine.

typealias BundleHolder = app.rn.holder.BundleHolder

/** The isolate's log lines: kind 2 a back press goes to React, 4 the instance is destroyed. */
class IsolateCallback(val loader: ReactHostLoader, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (if (kind == 2) "onBackPressed, " else "destroyInstance, ") + "options=${loader.holder}"
}

object CallbackLambda {
    /**
     * A new instance loader for the root view's activity [context], and the bundle the options'
     * loader finds.
     */
    suspend fun load(context: Context, options: RootViewOptions): Pair<ReactHostLoader, BundleSource> {
        val loader = ReactHostLoader()
        loader.context = context
        loader.config = ReactConfig()
        val source = checkNotNull(options.bundleSourceLoader) { "no bundle loader" }.execute() as BundleSource
        return loader to source
    }
}
