/*
 * A FrameLayout hosting a React instance whose lifecycle is driven from outside.
 * CreateInstanceCoroutine registers it for screen transaction changes and sets reactInstance and
 * screenTransactionState. Back presses go to the instance manager when there is one, and
 * destroyInstance cancels the scope, tears the instance down and unregisters. options and
 * isolateScope are lateinit and must be set before destroyInstance runs.
 */
package bundle

import android.content.Context
import android.widget.FrameLayout
import app.AppServices
import app.bundle.LifecycleLogger
import app.dispatch8.ScreenTransactionListeners
import app.flash.ReactHostLoader
import app.isolate.BundleHolder
import app.isolate.IsolateCallback
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.swmansion.rnscreens.TransactionState

class UnityRNRootView constructor(context: Context) : FrameLayout(context) {
    lateinit var options: RootViewOptions
    lateinit var isolateScope: ReactCoroutineScope
    var reactInstance: ReactHostLoader? = null
    var screenTransactionState: BundleHolder? = null

    fun onScreenTransactionChanged(state: TransactionState) {
        // Changes that arrive before the instance has started, or after destroy, are dropped
        // because the state is null.
        screenTransactionState?.onScreenTransactionChanged(state)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppServices.cityNavigator
            .log("ReactNative.UnityRNRootView", null, LifecycleLogger(this, 2))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppServices.cityNavigator
            .log("ReactNative.UnityRNRootView", null, LifecycleLogger(this, 1))
    }

    fun handleBackPress(onBackPress: (() -> Unit)?) {
        if (reactInstance != null) {
            AppServices.cityNavigator
                .log("ReactNative.Isolate", null, IsolateCallback(reactInstance!!, 2))
            reactInstance?.instanceManager?.apply {
                (this as ReactInstanceManager).onBackPressed()
            }
        } else {
            // Without an instance, the caller's fallback runs if one is given.
            onBackPress?.invoke()
        }
    }

    fun destroyInstance() {
        isolateScope.job.cancel()

        reactInstance?.let {
            // Fails when the options were never set.
            options
            AppServices.cityNavigator
                .log("ReactNative.Isolate", null, IsolateCallback(it, 4))
            (it.instanceManager as ReactInstanceManager?)?.destroy()

            (it.dimensions as ReactContext?)?.onHostDestroy()
            it.instanceManager = null
            it.dimensions = null
        }
        reactInstance = null
        screenTransactionState = null
        // Removal works because Kotlin bound references to the same function on the same receiver
        // are equal to the one added in CreateInstanceCoroutine.
        ScreenTransactionListeners.list.remove(::onScreenTransactionChanged)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
