package providers

import app.login.bridge.SocialAuthType
import authprovider.StandInAuthProvider
import authservice.AuthAccountService
import authservice.AuthService
import authservice.AuthTokenService
import authsession.AuthSessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions of the auth bindings of app.config.ConfigBlock kind 5, selected by [kind]: each
 * builds a new instance of the type registered under it. Kinds 23, 25 and 26 are the facebook,
 * apple and google AuthProvider (stand-ins for their sign-in SDKs); any other kind builds an
 * AuthAccountService.
 */
class ProviderLambda(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        23 -> StandInAuthProvider(SocialAuthType.FACEBOOK)
        25 -> StandInAuthProvider(SocialAuthType.APPLE)
        26 -> StandInAuthProvider(SocialAuthType.GOOGLE)
        24 -> AuthSessionStore()
        27 -> AuthService()
        28 -> AuthTokenService()
        else -> AuthAccountService()
    }
}
