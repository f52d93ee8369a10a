/*
 * Keeps the state of a suspended MapScreenLoader.load call. When resumed, it saves the result,
 * flags the label and re-enters load with itself. The file-level suppression allows referencing
 * the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map3

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapPageLoadContinuation(
    val outer: MapScreenLoader,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var owner: MapScreenLoader? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 标记为从挂起处恢复
        label = label or java.lang.Integer.MIN_VALUE
        return outer.load(this)
    }
}
