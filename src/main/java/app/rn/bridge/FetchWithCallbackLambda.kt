package app.rn.bridge

import app.AppServices
import com.facebook.react.bridge.Callback

// Navigates to the key and hands the result to the callback.
class FetchWithCallbackLambda(
    private val key: String,
    private val callback: Callback
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // What the page gives back reaches the callback as its first argument.
        AppServices.resourceProvider.open(key, callback = { callback.invoke(it) })
    }
}
