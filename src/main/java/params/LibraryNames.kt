package params

// These are Ktor's HTTP API under the names the app's files use.

typealias ParametersBuilder = io.ktor.http.ParametersBuilder
