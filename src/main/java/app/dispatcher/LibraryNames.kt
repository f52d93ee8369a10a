package app.dispatcher

// The chat client's event subscribers under the name SwitchLambda.kt's socket listener hands events to.

typealias EventDispatcher = subscription.SubscriptionContext
