package app.rn.holder

import android.view.ViewGroup
import app.flash.ReactHostLoader
import bundle.RootViewOptions
import bundle.UnityRNRootView
import com.swmansion.rnscreens.TransactionState
import com.zenbevio.rn.BundleSource

/**
 * A started RN app (written from ReactHostLoader.startApp): its root view [container] and bundle
 * [source]. A screen transaction goes to the options' listener of the host it runs in.
 */
class BundleHolder(val container: ViewGroup, val source: BundleSource) {
    fun onScreenTransactionChanged(state: TransactionState) {
        (container.parent as? UnityRNRootView)?.options?.onScreenTransactionChanged?.invoke(state)
    }
}

/** ReactHostLoader's log lines (kind 0: its host is left). */
class HostLogAction(val loader: ReactHostLoader, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "onHostDestroy, backToNative, options=${loader.holder}"
}

/** startApp's log lines: kind 0 starting, else started. */
class LoggingAction(val source: BundleSource, val options: RootViewOptions, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (if (kind == 0) "startApp, " else "app started, ") + "$source, options=$options"
}
