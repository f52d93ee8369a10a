package app.rn.bridge

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback

/**
 * Kind 0 (the only one, FetchWithCallbackLambda's): what the opened page gives back, the router's
 * back data (a map of strings), reaches JS's callback as a JS map. Written from its caller.
 */
class CallbackLambda(private val kind: Int, private val callback: Callback) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val map = Arguments.createMap()
        (result as Map<*, *>).forEach { (key, value) -> map.putString(key.toString(), value?.toString()) }
        callback.invoke(map)
    }
}
