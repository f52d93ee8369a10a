package timers

import location.LocationService
import location.LocationUpdateCallback
import kotlin.jvm.internal.Ref

/** The request's timeout (app/chat/util2/TimeoutTask) under the name SwitchLambda kind 9 uses. */
@Suppress("UNUSED_PARAMETER")
internal fun LocationDelayRunnable(
    finished: Ref.BooleanRef, controller: LocationService, callback: LocationUpdateCallback,
    resultCallback: (app.result.LocationResult) -> Unit, kind: Int,
): Runnable = app.chat.util2.TimeoutTask(finished, controller, callback, resultCallback)
