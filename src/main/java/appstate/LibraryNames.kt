/*
 * Reports the device's active network through one shared instance, using the Context held in
 * Koin's global container.
 */
@file:Suppress("DEPRECATION")

package appstate

/** The app's context, for the network state. */
class AppContext private constructor() {
    companion object {
        @JvmField val INSTANCE = AppContext()
    }

    /**
     * Null when no network is active.
     */
    fun networkInfo(): android.net.NetworkInfo? =
        (org.koin.core.context.GlobalContext.get().get<android.content.Context>().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).activeNetworkInfo
}
