package jl

// OkHttp library API (okhttp3) under the renamed names the app's files use.

typealias HttpProtocol = okhttp3.Protocol

typealias F_2 = okhttp3.OkHttpClient
