// Stand-in for the Google, Facebook and Apple sign-in SDKs (none is served here): the provider hands
// the app the token that provider's sign-in would give it, as set in [StandInAuthProvider.tokens] by
// whoever runs the app; it signs no one in by itself, and with no token set the sign-in is cancelled.
package authprovider

import app.login.bridge.SocialAuthType
import java.util.concurrent.ConcurrentHashMap

class StandInAuthProvider(private val type: SocialAuthType) : AuthProvider {
    override suspend fun signIn(): String? = tokens[type]

    companion object {
        /** The token each provider's sign-in hands back; none means the user cancels it. */
        @JvmField
        val tokens = ConcurrentHashMap<SocialAuthType, String>()
    }
}
