package http

// OkHttp library API (okhttp3) under the readable names the app's files use.

typealias Headers = okhttp3.Headers
typealias CacheControl = okhttp3.CacheControl

/** OkHttp's MultipartBody.Part (its constructor is private) under the name the app's files use: [part] is the library's part of [body] under [headers], which may not name Content-Type or Content-Length. */
class MultipartPart(headers: okhttp3.Headers?, body: okhttp3.RequestBody) {
    val part: okhttp3.MultipartBody.Part = okhttp3.MultipartBody.Part.create(headers, body)
}
