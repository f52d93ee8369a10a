// Stand-in for the Facebook Android SDK's GraphRequest.newPostRequest (facebook-core, not served here).
package requests

import app.media.GraphRequest

object RequestFactory {
    /** A POST to [graphPath] with [graphObject]'s fields as parameters. */
    @JvmStatic fun newPostRequest(accessToken: sdk.AccessToken?, graphPath: String?, graphObject: org.json.JSONObject?, callback: ((Any?) -> Unit)?): GraphRequest =
        GraphRequest(accessToken, graphPath, android.os.Bundle().apply { graphObject?.keys()?.forEach { putString(it, graphObject.optString(it)) } }, "POST")
            .apply { setCallback(callback) }
}
