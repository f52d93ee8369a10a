// Stand-in for the Facebook Android SDK's GraphRequest (facebook-core, not served here): a
// request's graph path, method and parameters; it is never sent.
package app.media

import android.os.Bundle

class GraphRequest(val accessToken: sdk.AccessToken?, val graphPath: String?, var parameters: Bundle?, val httpMethod: String) {
    var callback: ((Any?) -> Unit)? = null
        private set

    fun setCallback(callback: ((Any?) -> Unit)?) { this.callback = callback }
}
