/*
 * One-argument action whose effect depends on kind. Kind 0 turns off a ClientBuilder's redirect
 * following and turns on retry on connection failure. Any other kind only casts its argument to
 * CallFactory. The two shared companion instances cover both cases.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.jobs

import app.http.CallFactory
import app.http.ClientBuilder
import kotlin.jvm.internal.Lambda

class ResetFlagsAction(arity: Int, private val kind: Int) : Lambda<Unit>(arity), (Any) -> Unit {
    override fun invoke(channelFlow: Any) {
        when (kind) {
            0 -> {
                val cs = channelFlow as ClientBuilder
                cs.followRedirects = false
                cs.followSslRedirects = false
                cs.retryOnConnectionFailure = true
            }
            else -> {
                channelFlow as CallFactory
            }
        }
    }

    companion object {
        @JvmField
        val resetter = ResetFlagsAction(1, 0)
        @JvmField
        val noop = ResetFlagsAction(1, 1)
    }
}
