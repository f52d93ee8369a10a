/*
 * Holds the locals and resume state of a suspended reaction query: invokeSuspend saves the resumed
 * result, sets the top bit of label, and calls CursorColumnUtils.queryReactions again with this
 * continuation and two null arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reaction

import cursor.CursorColumnUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReactionEntityContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var messageId: String? = null
    var userId: String? = null
    var entity: ReactionEntity? = null
    var position: Int = 0
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return CursorColumnUtils.queryReactions(null, null, this)
    }
}
