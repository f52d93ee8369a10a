/*
 * Fills the shared WritableNativeMap according to flags checked through isMask, then resolves the
 * callback on the main dispatcher.
 */
package app.rn.bridge

import app.AppServices
import app.chat.ui.ComposeUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableNativeMap
import com.ok.rn.carrier.modules.WBInitialParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fills the map with http header and jump protocol data as the flags ask,
// then hands it to the callback on the main thread.
class ObtainInitialParamsLambda(
    private val initialParams: WBInitialParams,
    private val flags2: Int,
    private val map2: WritableNativeMap,
    private val callback: Callback
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // When 1024 matches, both kinds of data are added whatever 2 and 4 say.
            if (initialParams.isMask(flags2, 1024)) {
                initialParams.putHttpHeaderDataToMap(map2)
                initialParams.putJumpProtocolDataToMap(map2)
            } else {
                // Without 1024, flags 2 and 4 act independently, so either one, both or neither
                // may be added.
                if (initialParams.isMask(flags2, 2)) {
                    initialParams.putHttpHeaderDataToMap(map2)
                }
                if (initialParams.isMask(flags2, 4)) {
                    initialParams.putJumpProtocolDataToMap(map2)
                }
            }
        } catch (th: Throwable) {
            // A failure is only logged; the map keeps whatever was already put.
            ComposeUtils.logError(
                AppServices.cityNavigator,
                "core/RN",
                "obtainInitialParams error",
                th
            )
        }
        // The callback runs even after an error, always on Main.
        withContext(Dispatchers.Main, ResolveCallbackLambda(callback, map2))
    }
}
