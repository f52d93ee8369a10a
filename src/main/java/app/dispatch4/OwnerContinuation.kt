/*
 * A coroutine continuation that, on resumption, records the incoming result and re-enters owner.c,
 * passing itself so that c can read its fields.
 */
package app.dispatch4

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation(
    val owner: ImageItem,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var state: Vk.a_2? = null
    var resultValue: Any? = null
    var label: Int = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        this.resultValue = o
        // Sets only the sign bit and keeps the lower bits; for example, a label of 2 becomes
        // Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return owner.c(this)
    }
}
