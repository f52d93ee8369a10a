package timers

import location.LocationService
import location.LocationUpdateCallback
import kotlin.jvm.internal.Ref

/** The request's timeout (app/chat/util2/TimeoutTask) under the name SwitchLambda kind 9 uses. */
@Suppress("UNUSED_PARAMETER")
internal fun LocationDelayRunnable(
    finished: Ref.BooleanRef, controller: LocationService, callback: LocationUpdateCallback,
    resultCallback: app.dispatch9.LambdaDispatcher, kind: Int,
): app.chat.util2.TimeoutTask = app.chat.util2.TimeoutTask(finished, controller, callback, resultCallback)

/** The fused client and the listener holder a request-updates call registers (SwitchLambda kind 9). */
class UpdatesRegistrar(@JvmField val client: com.google.android.gms.location.FusedLocationProviderClient, @JvmField val holder: com.google.android.gms.common.api.internal.ListenerHolder<*>)
