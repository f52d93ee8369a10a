package app.net

// Retrofit (com.squareup.retrofit2:retrofit) API under the renamed names the app's files use (used without type arguments).

typealias Call = retrofit2.Call<Any?>
typealias Response = retrofit2.Response<Any?>
typealias ResponseCallback = retrofit2.Callback<Any?>

/** OkHttp's request and web socket listener, as the chat socket's factory opens the socket with them. */
typealias HttpRequest = okhttp3.Request
typealias ChatRequest = okhttp3.WebSocketListener
