/*
 * Holds the settings a UnityRNRootView passes on when its React instance is loaded and started;
 * CreateInstanceCoroutine reports load success or error through bundleLoadListener.
 */
package bundle

import app.bundle.BackToNative
import app.bundle.BundleLoadListener
import com.swmansion.rnscreens.TransactionState
import y6.p_2

data class RootViewOptions(
    val bundleSourceLoader: SuspendAction?,
    val bundleLoadListener: BundleLoadListener?,
    val debuggable: Boolean,
    val packages: List<p_2?>?,
    val jsMainModulePath: String,
    val backToNative: BackToNative,
    val globalVariables: Map<String, Any?>? = null,
    val onScreenTransactionChanged: (TransactionState) -> Unit,
)
