package subscription

import events.ChatEvent
import java.util.concurrent.CopyOnWriteArrayList

/** The subscribers of a chat client's events; app/config/ConfigBlock kind 3 emits to them. */
class SubscriptionContext {
    val subscribers = CopyOnWriteArrayList<(ChatEvent) -> Unit>()

    companion object {
        /** Hands [event] to each of [context]'s subscribers, in subscription order. */
        @JvmStatic
        fun emit(context: SubscriptionContext, event: ChatEvent) = context.subscribers.forEach { it(event) }

        /** [emit] under the name the chat socket's listeners use (app.dispatcher.EventDispatcher). */
        @JvmStatic
        fun dispatch(context: SubscriptionContext, event: ChatEvent) = emit(context, event)

        /** [emit] under the name the socket's disconnect listener uses (app/dispatch9/LambdaDispatcher kind 7). */
        @JvmStatic
        fun publish(context: SubscriptionContext, event: ChatEvent) = emit(context, event)
    }
}
