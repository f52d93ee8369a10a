/*
 * A single callable whose behavior is chosen by kind: 0 removes an index from a receiver's store,
 * 1 reads an integer resource from a context, 2 formats a callback log message, and any other kind
 * removes an index from a chat client holder's pending entries.
 */
package app.calls

import android.content.Context
import app.chat.ChatClientHolder
import java.util.Locale

class IndexedAction(
    val index: Int,
    val target: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Same as the primary constructor with index and target swapped, so callers can pass the
     * target first.
     */
    constructor(
        target: Any?,
        index: Int,
        kind: Int
    ) : this(index, target, kind)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as Receiver).registry.store.remove(index)
                Unit
            }

            1 -> {
                val context = target as Context
                // Indexes other than 0 and 1 are returned unchanged, not looked up.
                when (index) {
                    0 -> context.resources.getInteger(2131427389)
                    1 -> context.resources.getInteger(2131427388)
                    else -> index
                }
            }

            2 -> String.format(
                Locale.getDefault(),
                "invokeCallback with code = %d, msg = %s",
                index,
                target as String
            )

            else -> {
                (target as ChatClientHolder).pending.remove(index)
                Unit
            }
        }
    }
}
