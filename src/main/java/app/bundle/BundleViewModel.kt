/*
 * Holds one root view for the life of the ViewModel, building it through BundleRuntimeFactory on
 * the first read of runtime and destroying it when the ViewModel is cleared.
 */
package app.bundle

import android.content.Context
import androidx.lifecycle.ViewModel
import bundle.BundleLoaderConfig
import bundle.UnityRNRootView
import navigation.NavigationBarOptions

class BundleViewModel(
    bundleLoadListener: BundleLoadListener,
    navigationBarOptions: NavigationBarOptions,
    context: Context,
    bundleLoaderConfig: BundleLoaderConfig?,
    jsMainModulePath: String,
    extraModules: List<Any>?,
    onScreenTransactionChanged: (Any?) -> Unit,
    devMode: Boolean
) : ViewModel() {

    // One runtime per ViewModel, created lazily.
    val runtime: UnityRNRootView by lazy {
        // The factory is invoked once inside the lazy block, and later reads return the same view.
        BundleRuntimeFactory(
            bundleLoadListener = bundleLoadListener,
            navigationBarOptions = navigationBarOptions,
            context = context,
            bundleLoaderConfig = bundleLoaderConfig,
            jsMainModulePath = jsMainModulePath,
            extraModules = extraModules,
            onScreenTransactionChanged = onScreenTransactionChanged,
            devMode = devMode
        )()
    }

    /**
     * Reading runtime here builds the view if nothing read it earlier, so it is then created only
     * to be destroyed.
     */
    override fun onCleared() {
        // Errors during teardown are ignored.
        runCatching { runtime.destroyInstance() }
    }
}
