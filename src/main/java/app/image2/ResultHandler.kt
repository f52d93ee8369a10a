/*
 * Handles an untyped argument, either a lifecycle event (kind 0) or a load result (any other
 * kind), and launches suspend work on the given scope. Show and hide events start a reload, the
 * load-event key calls the callback directly, and load results go to ResultSuspendTask along with
 * the callback.
 */
package app.image2

import app.coroutine.internal.CoroutineContextHolder
import app.loading.HideEvent
import app.loading.LifecycleEvent
import app.loading.LoadEventKey
import app.loading.LoadResult
import app.loading.ShowEvent
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * @brief 이벤트(kind 0) 또는 로드 결과(그 외) 처리 핸들러
 */
class ResultHandler(
    private val scope: CoroutineContextHolder,
    private val callback: Function0<Unit>?,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(requestFinished: Any?) {
        when (kind) {
            0 -> {

                val event = requestFinished as LifecycleEvent

                // Lifecycle events other than these three do nothing.
                if((event == ShowEvent) || (event == HideEvent)) {
                    scope.launch { SuspendTask()() }

                } else if(event == LoadEventKey) {
                    callback?.invoke()
                }
            }
            else -> {
                val result = requestFinished as LoadResult
                scope.launch { ResultSuspendTask(result, callback)() }
            }
        }

    }
}
