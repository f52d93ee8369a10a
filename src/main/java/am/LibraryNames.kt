package am

// Retrofit (com.squareup.retrofit2:retrofit) API under the renamed names the app's files use.

typealias d_2<T> = retrofit2.Call<T>
typealias N_2<T> = retrofit2.Response<T>
typealias g_2<T> = retrofit2.Callback<T>
typealias r_2 = retrofit2.Invocation
