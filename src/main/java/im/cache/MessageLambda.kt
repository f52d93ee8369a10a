/*
 * Acts as a one-argument function selected by kind. Kind 0 returns whether a WBMessage's tempId
 * equals text. Kind 1 sets text as the description and sets category 5. Any other kind sets only
 * the description.
 */
package im.cache

import com.dortefen.service.api.im.WBMessage
import semantics.Event
import semantics.SemanticsPropertyReceiver

internal class MessageLambda(
    val text: String,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                // The unchecked casts throw ClassCastException on a wrong argument type.
                val message = arg as WBMessage
                message.tempId == text
            }
            1 -> {
                val receiver = arg as SemanticsPropertyReceiver
                Event.setDescription(receiver, text)
                Event.setCategory(receiver, 5)
                Unit
            }
            else -> {
                val receiver = arg as SemanticsPropertyReceiver
                Event.setDescription(receiver, text)
                Unit
            }
        }
    }
}
