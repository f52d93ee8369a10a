package auth

import app.login.bridge.LoginType
import app.login.bridge.SocialAuthType
import authprovider.AuthProvider
import authservice.AuthService
import com.dortefen.service.api.login.LoginInfo
import com.ok.intl.login.passport.model.SocialAuthRequest

/**
 * The social sign-in repository that di4 kind 1 builds from its three [AuthProvider]s and the
 * [AuthService], and that di4 kind 14 hands to the login page's [app.login.policy.AuthViewModel].
 */
class AuthRepository(
    private val facebook: AuthProvider,
    private val google: AuthProvider,
    private val apple: AuthProvider,
    private val authService: AuthService,
) {
    /**
     * Signs in with [type]'s provider and exchanges its token at the backend for the app's login
     * info; null when the provider's sign-in is cancelled. A refusal throws with the backend's message.
     */
    suspend fun signIn(type: SocialAuthType): LoginInfo? {
        val provider = when (type) {
            SocialAuthType.FACEBOOK -> facebook
            SocialAuthType.GOOGLE -> google
            SocialAuthType.APPLE -> apple
        }
        val token = provider.signIn() ?: return null
        val answer = authService.socialLogin(SocialAuthRequest(type), token)
        val data = answer.data
        if (answer.code != 200 || data == null) throw IllegalStateException(answer.msg)
        return LoginInfo(data.uid, data.tk, System.currentTimeMillis(), LoginType.valueOf(type.name))
    }
}

/** Play services auth's credentials API options (MiscUtils.buildClient kind 2 checks its type). */
class AuthApiOptions : com.google.android.gms.common.api.Api.ApiOptions.Optional
