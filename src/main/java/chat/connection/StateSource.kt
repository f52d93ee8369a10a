package chat.connection

import app.observe.SubscriptionContext

/**
 * Sealed, so a when over both kinds of source must cover both.
 */
sealed class StateSource {
  class StatefulSource(
    val provider: ChatStateHolder,
  ) : StateSource()

  class Observable(
    val observable: SubscriptionContext,
  ) : StateSource()
}
