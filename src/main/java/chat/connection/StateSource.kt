package chat.connection

import subscription.SubscriptionContext

/**
 * Sealed, so a when over both kinds of source must cover both. The connection callbacks read
 * [kind] (0 for a [StatefulSource], 1 for an [Observable]) and cast [target] to match.
 */
sealed class StateSource(val kind: Int, val target: Any) {
  /** [target] under the name the connection callbacks (app.chat.SwitchLambda kinds 1, 2) read. */
  val source: Any get() = target

  class StatefulSource(
    val provider: ChatStateHolder,
  ) : StateSource(0, provider)

  class Observable(
    val observable: SubscriptionContext,
  ) : StateSource(1, observable)
}
