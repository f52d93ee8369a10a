/*
 * Continuation frame that holds a member, the latest result and a label; each resume records the
 * result, sets the label's top bit, and re-enters Logger2.toMember with this frame and null
 * arguments.
 */
package app.members

import app.logger.Logger2
import io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class MemberEntityContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var member: MemberEntity? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return Logger2.toMember(null, null, this)
    }
}
