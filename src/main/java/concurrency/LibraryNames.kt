package concurrency
// kotlinx.coroutines API under the names the app's files use.

/** `launch` with the `$default` mask (app.notify's definition). */
typealias CoroutineBuilders = app.notify.CoroutineBuilders
