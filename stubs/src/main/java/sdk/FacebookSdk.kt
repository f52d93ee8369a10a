// Stand-in for the Facebook Android SDK's core (facebook-core, not served here): the access
// token, the SDK's application context and a Graph request callback, with only what the
// project's code calls.
package sdk

import android.content.Context

/** A Graph API access token. */
class AccessToken(val token: String = "")

/** The SDK's application context: the app's own, as the app's Koin context holds it. */
object SdkContext {
    @JvmStatic fun getApplicationContext(): Context = org.koin.core.context.GlobalContext.get().get()
    @JvmStatic fun applicationContext(): Context = getApplicationContext()
}

/** A Graph request's completion callback (kind 2, app indexing): the answer is not used. */
class RequestCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {}
}
