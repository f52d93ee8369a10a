package app.network2

typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
