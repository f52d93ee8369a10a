package payload

// OkHttp's request body and headers under the names the app's files use.

typealias RequestBody = okhttp3.RequestBody
typealias RequestHeaders = okhttp3.Headers
