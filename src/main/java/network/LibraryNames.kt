package network


// Volley (com.android.volley:volley) API under the renamed names the app's files use (used without type arguments).

typealias Request = com.android.volley.Request<*>
typealias Response = com.android.volley.Response<*>

object NetworkStatus {
    @JvmStatic fun isConnected(info: android.net.NetworkInfo?): Boolean = info?.isConnected == true
}
