/*
 * Keeps SubSamplingDecider.checkSubSampling's state across a suspension, with slots for a decider,
 * an m_2 request and a flag; on resume it stores the result, sets the label's sign bit and calls
 * checkSubSampling again with false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.source

import j5.m_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SubSamplingCheckContinuation(val owner: SubSamplingDecider, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var decider: SubSamplingDecider? = null
    var request: m_2? = null
    var flag = false
    var result: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a call resumed through this continuation
        label = label or Integer.MIN_VALUE
        return owner.checkSubSampling(false, this)
    }
}
