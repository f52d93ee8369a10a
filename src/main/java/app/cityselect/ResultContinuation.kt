/*
 * Resumes ParcelWriter.fetchLocation: on resumption it stores the result, sets label's top bit,
 * and calls fetchLocation again with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cityselect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import location.ParcelWriter

/**
 * ResultContinuation
 *
 * 定位挂起函数的续体：保存恢复结果并标记状态后重新进入该函数
 */
internal class ResultContinuation(
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var result: Result<Any?>? = null;
    var label: Int = 0;
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // The OR leaves label's lower bits unchanged and only adds the sign bit.
        this.label = this.label or Int.MIN_VALUE;
        // 以本续体重新进入挂起函数，参数由续体中保存的状态恢复
        val fetchLocation = ParcelWriter::fetchLocation as (Any?, Continuation<Any?>) -> Any?;
        return fetchLocation(null, this);
    }
}
