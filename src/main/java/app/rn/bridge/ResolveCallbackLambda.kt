/*
 * Runs on Main from ObtainInitialParamsLambda and passes the filled map as the callback's single
 * argument.
 */
package app.rn.bridge

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableNativeMap
import kotlinx.coroutines.CoroutineScope

// Invokes the callback with the map.
class ResolveCallbackLambda(
    private val callback: Callback,
    private val map: WritableNativeMap
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        callback.invoke(map)
    }
}
