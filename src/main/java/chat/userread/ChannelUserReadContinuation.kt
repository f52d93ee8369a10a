/*
 * Holds the suspended state of a call that works on a ChannelUserReadEntity. On resumption it
 * stores the incoming result and sets the label's sign bit so the call can tell it is being
 * resumed. It then calls n8.g_2.M again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chat.userread

import io.getstream.chat.android.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelUserReadContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var entity: ChannelUserReadEntity? = null
    // Held unboxed so the mapper reads the raw resumed value
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj
        label = label or Int.MIN_VALUE
        return n8.g_2.M(null, null, this)
    }
}
