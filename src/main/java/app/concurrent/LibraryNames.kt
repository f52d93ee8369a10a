package app.concurrent
// Library API (java.util.concurrent, androidx.concurrent-futures) under the names the app's files use.

typealias Executor = java.util.concurrent.Executor
typealias Completer = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
