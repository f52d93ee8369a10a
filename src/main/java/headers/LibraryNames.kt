package headers

// Ktor HTTP API (io.ktor.http) under the names the app's files use: one parsed header entry and its parameters.

typealias HeaderEntry = io.ktor.http.HeaderValue
typealias HeaderParam = io.ktor.http.HeaderValueParam

/** Ktor's StringValuesBuilderImpl's backing map (app/errors/PlayerDelegate kind 8): each name's values in order. */
typealias StringMap = java.util.LinkedHashMap<String, MutableList<String>>
