package app.core
// WorkManager (androidx.work) library API under the names the app's files use.

typealias WorkSpec = androidx.work.impl.model.WorkSpec

/** The chat client's event subscribers (subscription.SubscriptionContext), as the socket's listeners import them. */
typealias SubscriptionContext = subscription.SubscriptionContext
