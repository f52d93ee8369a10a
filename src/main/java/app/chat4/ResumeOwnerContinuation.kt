/*
 * Carries the state of a suspended ResumeOwner.resume call between suspensions. When resumed, it
 * stores the result, flags its state word and re-enters resume, passing itself.
 */
package app.chat4

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeOwnerContinuation(
    val outer: ResumeOwner,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var owner: ResumeOwner? = null
    var key: String? = null
    var result: Any? = null
    var state = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // 标记为从挂起处恢复
        state = state or java.lang.Integer.MIN_VALUE
        return outer.resume(null, this)
    }
}
