package auth

import app.AppServices
import app.login.WBLoginManager
import app.login.bridge.LoginType
import app.login.bridge.SocialAuthType
import app.login.policy.AuthViewModel
import app.login2.LoginStageDestination
import app.login2.RegisterStageDriver
import authprovider.StandInAuthProvider
import com.dortefen.service.api.login.LoginInfo
import com.ok.intl.login.StageParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.loadLoginModules
import testing.shown
import testing.showHost

/**
 * Sign-in with Google from the login page's view model, against the local backend: with no token
 * from the provider the sign-in is cancelled and the page stays; with one, the backend's session
 * ends the pending login and is stored, and the same provider user comes back to the same account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["auth"])
class SocialLoginTest : RegisterStageDriver() {
    @Test
    fun aProviderTokenSignsInThroughTheBackend() {
        loadLoginModules()
        activity = showHost(LoginStageDestination("core/login", StageParams.serializer(), "login"))
        val manager = AppServices.restClient.holder.value as WBLoginManager
        onMain { manager.authService.clear() }
        val login = CoroutineScope(Dispatchers.Main).async { AppServices.restClient.setLoggedIn(true) }
        idleUntil { shown(activity!!, "Continue") }
        val viewModel = GlobalContext.get().get<AuthViewModel>()
        StandInAuthProvider.tokens.clear()
        onMain { viewModel.socialLogin(SocialAuthType.GOOGLE).join() }
        assertFalse(login.isCompleted)
        StandInAuthProvider.tokens[SocialAuthType.GOOGLE] = "google-user-7"
        onMain { viewModel.socialLogin(SocialAuthType.GOOGLE).join() }
        idleUntil { login.isCompleted }
        val info = login.getCompleted() as LoginInfo
        assertEquals(LoginType.GOOGLE, info.loginType)
        assertEquals(info, onMain<LoginInfo?> { manager.authService.getLoginInfo() })
        val again = onMain { GlobalContext.get().get<AuthRepository>().signIn(SocialAuthType.GOOGLE) }
        assertEquals(info.userId, again!!.userId)
        StandInAuthProvider.tokens.clear()
    }
}
