package app.core

/** The listener type that app/compose/content/LambdaDispatcher kind 10 picks out; nothing in the build calls that kind yet. */
interface PromiseRequestListener
