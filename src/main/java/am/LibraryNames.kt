package am

// Retrofit (com.squareup.retrofit2:retrofit) API under the renamed names the app's files use.

typealias d_2<T> = retrofit2.Call<T>
typealias N_2<T> = retrofit2.Response<T>

/** `retrofit2.Callback`: [A] is its `onFailure`, [q] its `onResponse`. */
interface g_2<T> : retrofit2.Callback<T> {
    fun A(call: d_2<T>, throwable: Throwable)
    fun q(call: d_2<T>, response: N_2<T>)

    override fun onFailure(call: d_2<T>, t: Throwable) = A(call, t)
    override fun onResponse(call: d_2<T>, response: N_2<T>) = q(call, response)
}
typealias r_2 = retrofit2.Invocation
