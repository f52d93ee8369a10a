package app.rn.bridge

import app.AppServices
import app.util5.ReactUtils
import com.facebook.react.bridge.Callback

// Navigates to the key and hands the result to the callback.
class FetchWithCallbackLambda(
    private val key: String,
    private val callback: Callback
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The callback is wrapped in CallbackLambda with 0 as its first argument.
        ReactUtils.navigate(AppServices.resourceProvider, key, callback = CallbackLambda(0, callback))
    }
}
