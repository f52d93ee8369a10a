package callbacks

import app.AppServices
import bundle.UnityRNRootView
import kotlin.coroutines.CoroutineContext

/** Kind 10: an RN root view's coroutine failure, logged with the view's options. */
class LambdaMap(val runtime: UnityRNRootView, val kind: Int) : (CoroutineContext, Throwable) -> Unit {
    override fun invoke(context: CoroutineContext, throwable: Throwable) =
        AppServices.cityNavigator.log("ReactNative.Isolate", throwable) { "coroutine failed, options=${runtime.options}" }
}
