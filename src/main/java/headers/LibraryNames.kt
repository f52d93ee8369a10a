package headers

// Ktor HTTP API (io.ktor.http) under the names the app's files use: one parsed header entry and its parameters.

typealias HeaderEntry = io.ktor.http.HeaderValue
typealias HeaderParam = io.ktor.http.HeaderValueParam
