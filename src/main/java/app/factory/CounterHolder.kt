package app.factory

/**
 * Registered as a Koin factory next to the onboarding route and view model (LambdaDispatcher kind
 * 28, built by KoinDefinition kind 11 with 0); nothing else in the app uses it.
 */
class CounterHolder(@Suppress("UNUSED_PARAMETER") start: Int)
