/*
 * Lets ViewModelProvider build a BundleViewModel from the constructor arguments it holds, passing
 * each one through unchanged.
 */
package app.bundle

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bundle.BundleLoaderConfig
import navigation.NavigationBarOptions

class BundleViewModelFactory(
    private val bundleLoadListener: BundleLoadListener,
    private val navigationBarOptions: NavigationBarOptions,
    private val context: Context,
    private val bundleLoaderConfig: BundleLoaderConfig?,
    private val jsMainModulePath: String,
    private val extraModules: List<Any>?,
    private val onScreenTransactionChanged: (Any?) -> Unit,
    private val devMode: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for BundleViewModel and any supertype of it, so asking for
        // ViewModel::class.java succeeds, while an unrelated class throws.
        if (!modelClass.isAssignableFrom(BundleViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The cast to T is unchecked, but the check above has ensured that T is BundleViewModel or
        // a supertype of it.
        return BundleViewModel(
            bundleLoadListener = bundleLoadListener,
            navigationBarOptions = navigationBarOptions,
            context = context,
            bundleLoaderConfig = bundleLoaderConfig,
            jsMainModulePath = jsMainModulePath,
            extraModules = extraModules,
            onScreenTransactionChanged = onScreenTransactionChanged,
            devMode = devMode
        ) as T
    }
}
