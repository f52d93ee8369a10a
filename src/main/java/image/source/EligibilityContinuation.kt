/*
 * Keeps the state of SubSamplingDecider.checkEligibility across a suspension: on resume it stores
 * the result, sets the label's sign bit and calls checkEligibility again with itself and a null
 * first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.source

import c1.g_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EligibilityContinuation(val owner: SubSamplingDecider, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var input: Any? = null
    var output: Any? = null
    var decoder: g_2? = null
    var result: Result<Any?>? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a call resumed through this continuation
        label = label or Integer.MIN_VALUE
        return owner.checkEligibility(null, this)
    }
}
