package rest

// Retrofit (com.squareup.retrofit2:retrofit) API under the renamed names the app's files use (used without type arguments).

typealias Call = retrofit2.Call<Any?>
typealias CallAdapter = retrofit2.CallAdapter<Any?, Any>
