package app.items

// Stream's call outcome and error types (the replacement's io.getstream.result) under the names the
// files use; the tree's own copies of them (Success.kt, Failure.kt, ItemKey.java, ...) stay out.

typealias ItemKey = io.getstream.result.Error
typealias GenericError = io.getstream.result.Error.GenericError
typealias NetworkError = io.getstream.result.Error.NetworkError
typealias ThrowableError = io.getstream.result.Error.ThrowableError
typealias ErrorFailure = io.getstream.result.Result.Success<*>
typealias NoParseResult = io.getstream.result.Result.Failure
