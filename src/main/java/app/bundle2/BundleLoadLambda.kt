/*
 * Loads a JavaScript bundle into a running React context and then notifies the JS side, as a
 * coroutine body that never suspends. invokeSuspend picks the loader from the source type and then
 * emits an event. create builds a fresh copy bound to a new continuation, and invoke does that and
 * runs the body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "VIRTUAL_MEMBER_HIDDEN")

package app.bundle2

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zenbevio.rn.BundleSource
import com.zenbevio.rn.BundleSourceType
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class BundleLoadLambda(
    private val source: BundleSource,
    private val context: ReactContext,
    private val appContext: Context,
    completion: Continuation<Any?>? = null
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A FILE source uses its path as both the script file and its source URL.
        if (source.type == BundleSourceType.FILE) {
            context.getCatalystInstance()
                .loadScriptFromFile(source.path, source.path, false)
        } else if (source.type == BundleSourceType.ASSET) {
            context.getCatalystInstance()
                .loadScriptFromAssets(appContext.assets, source.path, false)
        }
        // This event is emitted for every source type, including one that is neither FILE nor
        // ASSET and so loaded nothing.
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(
            "sm-bundle-changed", source.path
        )
        return Unit
    }
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BundleLoadLambda(source, context, appContext, completion as Continuation<Any?>)
    }
    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as BundleLoadLambda).invokeSuspend(Result.success(Unit))
    }
}
