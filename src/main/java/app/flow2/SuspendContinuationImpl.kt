/*
 * Holds the saved state of one suspending call: source, flow, the last result and labelBits. On
 * resumption it stores the result, sets the sign bit of labelBits and calls MiscUtils.execute with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import app.chat.util2.EditProfileRoute
import app.core.MiscUtils
import app.data.DataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuationImpl(t: Continuation<Any?>?) : ContinuationImpl(t) {
    var source: EditProfileRoute? = null

    var flow: DataSource? = null
    var result: Any? = null
    var labelBits = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Int.MIN_VALUE sets only the sign bit, so the label held in the lower bits is unchanged.
        labelBits = labelBits or Int.MIN_VALUE
        return MiscUtils.execute(null, this)
    }
}
