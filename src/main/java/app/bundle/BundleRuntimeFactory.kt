/*
 * Builds a React Native root view with its coroutine scope and options, starts creating its
 * instance on the main dispatcher and returns the view without waiting for that to finish. Each
 * call builds a fresh view, and most constructor settings go straight into RootViewOptions.
 */
package app.bundle

import android.content.Context
import bundle.BundleLoaderConfig
import bundle.CreateInstanceCoroutine
import bundle.ReactCoroutineScope
import bundle.RootViewOptions
import bundle.UnityRNRootView
import callbacks.LambdaMap
import kotlinx.coroutines.Dispatchers
import loadstate.LoadedState
import logging.Logger2
import navigation.NavigationBarOptions

class BundleRuntimeFactory(
    private val bundleLoadListener: BundleLoadListener?,
    private val navigationBarOptions: NavigationBarOptions,
    private val context: Context,
    private val bundleLoaderConfig: BundleLoaderConfig?,
    private val jsMainModulePath: String,
    private val extraModules: List<Any>?,
    private val onScreenTransactionChanged: (Any?) -> Unit,
    private val devMode: Boolean,
) : Function0<UnityRNRootView> {
    override fun invoke(): UnityRNRootView {
        val nativeModuleRegistry = NavigationCallback(navigationBarOptions, 1)

        val options = RootViewOptions(
            bundleSourceLoader = bundleLoaderConfig,
            bundleLoadListener = bundleLoadListener,
            debuggable = devMode,
            packages = extraModules as List<y6.p_2?>?,
            jsMainModulePath = jsMainModulePath,
            backToNative = nativeModuleRegistry,
            onScreenTransactionChanged = onScreenTransactionChanged,
        )

        // RN root view plus the scope used for its coroutines.
        val runtime = UnityRNRootView(context)
        val isolateScope = ReactCoroutineScope(LambdaMap(runtime, 10))
        // Scope and options are set on the view before the launch below, so the creation coroutine
        // finds both in place.
        runtime.isolateScope = isolateScope
        runtime.options = options

        // This is a global switch, and every call overwrites it with this factory's devMode.
        Logger2.debugEnabled = devMode

        // This is skipped when there is no listener, and the state is set before creation is
        // launched, not when it finishes.
        bundleLoadListener?.loadState?.value = LoadedState

        // Starts instance creation on the main dispatcher.
        isolateScope.launch(Dispatchers.Main, CreateInstanceCoroutine(runtime))
        return runtime
    }
}
