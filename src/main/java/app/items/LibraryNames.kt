package app.items

// Stream's call outcome and error types (the replacement's io.getstream.result) under the names the
// files use; the tree's own copies of them (Success.kt, Failure.kt, ItemKey.java, ...) stay out.

typealias ItemKey = io.getstream.result.Error
typealias GenericError = io.getstream.result.Error.GenericError
typealias NetworkError = io.getstream.result.Error.NetworkError
typealias ThrowableError = io.getstream.result.Error.ThrowableError
typealias ErrorFailure = io.getstream.result.Result.Success<*>
typealias NoParseResult = io.getstream.result.Result.Failure

/** A lazy list interval's content: each item's checked state by its index in the interval. */
class ItemContent(val stateProvider: ((Int) -> ItemState)?)

enum class ItemState { CHECKED, UNCHECKED }
