package failures

// Stream's call errors (io.getstream.result.Error; stand-in in stubs/) under the names the app's files use.

typealias Failure = io.getstream.result.Error
typealias NetworkFailure = io.getstream.result.Error.NetworkError
