package concurrent

// AndroidX concurrent-futures library API under the names the app's files use.

typealias Completer = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
