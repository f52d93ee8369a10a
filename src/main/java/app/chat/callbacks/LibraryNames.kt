package app.chat.callbacks

import io.getstream.result.Result

// Members of Retrofit's, OkHttp's and Stream's result types under the renamed names the chat call bridges use.

/** `Result.Success.value`. */
val <A> Result.Success<A>.a: A get() = value

/** `Result.Failure.value`. */
val Result.Failure.a: io.getstream.result.Error get() = value

/** `retrofit2.Response.raw()`. */
val <T> retrofit2.Response<T>.a: okhttp3.Response get() = raw()

/** `retrofit2.Response.body()` (null when the response has none). */
@Suppress("UNCHECKED_CAST")
val <T> retrofit2.Response<T>.b: T get() = body() as T

/** `okhttp3.Response.isSuccessful`. */
fun okhttp3.Response.d(): Boolean = isSuccessful

/** `retrofit2.Call.request()`. */
fun <T> retrofit2.Call<T>.x(): okhttp3.Request = request()

/** The request's tags by type: `e[type]` is `okhttp3.Request.tag(type)`. */
val okhttp3.Request.e: RequestTags get() = RequestTags(this)

class RequestTags(private val request: okhttp3.Request) {
    operator fun get(type: Class<*>): Any? = request.tag(type)
}

/** `retrofit2.Invocation.service()`. */
val retrofit2.Invocation.a: Class<*> get() = service()

/** `retrofit2.Invocation.method()`. */
val retrofit2.Invocation.c: java.lang.reflect.Method get() = method()
