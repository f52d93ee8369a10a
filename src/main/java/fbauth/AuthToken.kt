package fbauth

import java.util.Date

// The Facebook sign-in access token, its source and the holder of the current one (Facebook's
// login SDK is a sign-in service, not served here; written from their callers,
// app/ui/util/ViewHelpers.kt parseAccessToken, hasValidAccessToken, getCurrentAccessToken).

/** Where a token came from. */
enum class TokenSource {
    NONE, FACEBOOK_APPLICATION_WEB, FACEBOOK_APPLICATION_NATIVE, FACEBOOK_APPLICATION_SERVICE, WEB_VIEW,
    CHROME_CUSTOM_TAB, TEST_USER, CLIENT_TOKEN, DEVICE_AUTH, INSTAGRAM_APPLICATION_WEB, INSTAGRAM_CUSTOM_CHROME_TAB,
    INSTAGRAM_WEB_VIEW,
}

/** A sign-in failure. */
class AuthException(message: String?) : RuntimeException(message)

/** One access token and what it grants, valid up to [expires]. */
data class AuthToken(
    val token: String,
    val applicationId: String,
    val userId: String,
    val permissions: Collection<String>,
    val declinedPermissions: Collection<String>,
    val expiredPermissions: Collection<String>,
    val source: TokenSource,
    val expires: Date,
    val lastRefresh: Date,
    val dataAccessExpirationTime: Date,
    val graphDomain: String?,
)

/**
 * Holds the signed-in user's current token (null when signed out), with the broadcaster and cache it
 * reports to (app/media/MultiTypeFactory builds the shared one with them, as `app.profile.InstrumentCore`).
 */
class AuthTokenManager(
    val broadcastDispatcher: app.broadcast.BroadcastDispatcher? = null,
    val prefsStore: app.prefs.PrefsStore? = null,
) {
    @Volatile var currentToken: AuthToken? = null
    /** Whether a token refresh runs (app/dispatch2/DispatchTask kind 2 clears it when one ends). */
    val refreshInProgress = java.util.concurrent.atomic.AtomicBoolean(false)

    companion object {
        @Volatile @get:JvmName("sharedInstance") @set:JvmName("setSharedInstance") var instance: AuthTokenManager? = null
        @JvmStatic fun getInstance(): AuthTokenManager =
            instance ?: synchronized(this) { instance ?: AuthTokenManager().also { instance = it } }
    }
}
