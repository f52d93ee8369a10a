package app.bundle2

import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes ReactHostLoader.startApp with the React context once its instance has made it. */
class ReactLoadCallback(val continuation: Continuation<ReactContext>) : ReactInstanceEventListener {
    override fun onReactContextInitialized(context: ReactContext) = continuation.resume(context)
}
