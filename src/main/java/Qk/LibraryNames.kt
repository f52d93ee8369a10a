@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Qk

// These are kotlinx.coroutines.flow's internal API under the names the app's files use.

/** kotlinx.coroutines.flow.internal.AbortFlowException(owner) (internal class), returned as its public superclass. */
fun a_2(owner: Any): java.util.concurrent.CancellationException =
    kotlinx.coroutines.flow.internal.AbortFlowException(owner)
