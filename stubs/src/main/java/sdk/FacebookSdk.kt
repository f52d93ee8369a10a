// Stand-in for the Facebook Android SDK's core (facebook-core, not served here): the access
// token, the SDK's application context and a Graph request callback, with only what the
// project's code calls (and the token refresh and request batch names app/dispatch2/DispatchTask.kt
// kind 2 reads).
package sdk

import android.content.Context

/** A Graph API access token. */
class AccessToken(val token: String = "")

/** The SDK's application context: the app's own, as the app's Koin context holds it. */
object SdkContext {
    @JvmStatic fun getApplicationContext(): Context = org.koin.core.context.GlobalContext.get().get()
    @JvmStatic fun applicationContext(): Context = getApplicationContext()
    /** The SDK's application id: the manifest's com.facebook.sdk.ApplicationId meta-data, null without one. */
    @JvmStatic fun getApplicationId(): String? = getApplicationContext().let { context ->
        context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA).metaData?.getString("com.facebook.sdk.ApplicationId")
    }
}

/** A Graph request's completion callback (kind 2, app indexing): the answer is not used. */
class RequestCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {}
    /** GraphRequest.Callback.onCompleted (app/dispatch2/DispatchTask kind 2). */
    fun onCompleted(response: ApiResponse) = invoke(response)
}

/** A Graph API response; nothing in the tree reads its members. */
class ApiResponse

/** The access token (app/dispatch2/DispatchTask kind 2): Facebook sign-in's token. */
typealias AuthToken = fbauth.AuthToken

/** AccessTokenManager: holds the current token. */
typealias TokenManager = fbauth.AuthTokenManager

/** A GraphRequestBatch: the callbacks told when the whole batch is done. */
class RequestBatch {
    @JvmField val callbacks: MutableList<Any?> = ArrayList()
}

/** AccessTokenManager.RefreshResult: what a token refresh brought (expiresAt absolute and expiresIn relative, in seconds). */
class RefreshResult {
    @JvmField var accessToken: String? = null
    @JvmField var expiresAt: Int = 0
    @JvmField var expiresIn: Int = 0
    @JvmField var dataAccessExpirationTime: Long? = null
    @JvmField var graphDomain: String? = null
}

/** AccessTokenManager's refresh batch callback: the token being refreshed, the answers gathered for it and its manager. */
class TokenRefreshCallback(
    @JvmField val token: AuthToken,
    @JvmField val refreshResult: RefreshResult,
    @JvmField val permissionsFetched: java.util.concurrent.atomic.AtomicBoolean,
    @JvmField val grantedPermissions: Set<String>,
    @JvmField val declinedPermissions: Set<String>,
    @JvmField val expiredPermissions: Set<String>,
    @JvmField val manager: TokenManager,
)
