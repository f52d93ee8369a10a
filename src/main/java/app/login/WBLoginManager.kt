/*
 * Serves login state for the app: login info is read from and written to `authService`, and user
 * info from `sessionManager`. Most suspend reads first await `readyGate`. Background work runs in
 * `scope2` on the main dispatcher, and each kind of job is kept in its own field so a running one
 * is reused or left alone rather than started twice. `logout()` only reports whether stored login
 * info has a user id; `getLoginState` and `setLoggedIn` branch on that answer. `getLoginState`
 * clears stored data and fires change events, and `setLoggedIn` starts or joins the login request.
 */
package app.login

import app.AppServices
import app.di.ConstantProvider
import app.events2.EventEmitter
import app.login.bridge.LoginEvent
import app.login.bridge.LoginService
import app.login5.LoginSession
import app.map2.FlagLogMessage
import ok.feature.lambda.MultiLambda
import userprofile.UserInfoHolder
import android.app.Application
import android.text.TextUtils
import com.dortefen.service.api.login.LoginInfo
import com.dortefen.service.api.login.UserInfo
import com.dortefen.service.util.DataState
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * This login service is backed by authService (LoginInfoStore) and sessionManager
 * (UserInfoHolder). Its jobs run in scope2, created on Dispatchers.Main.
 */
class WBLoginManager(val application: Application) : EventEmitter(), LoginService {
    /**
     * All jobs below run on the main thread; nothing in this class cancels the scope itself.
     */
    val scope2 =
        CoroutineScope(Dispatchers.Main)
    /**
     * Listeners are held weakly so this list does not keep them alive. `addStateListener(null)`
     * still adds an entry wrapping null.
     */
    val listeners = ArrayList<WeakReference<((DataState<UserInfo>) -> Unit)?>>()

    /**
     * Awaited before any stored login data is read.
     */
    val readyGate: Deferred<*> by lazy(MultiLambda(this, 14) as () -> Deferred<*>)

    /**
     * Running request for the login info while not logged in.
     */
    var refreshJob: Deferred<LoginInfo?>? = null

    /**
     * Running job that stores the social-auth token in the login info.
     */
    var loginSyncJob: Job? = null

    /**
     * Running login state request started by a new state listener.
     */
    var loginStateJob: Deferred<*>? = null

    /**
     * Job started after the login has been confirmed.
     */
    var profileJob: Job? = null
    /**
     * Both are created on first access by invoking the given `ConstantProvider` and casting its
     * result to the property type.
     */
    val authService: LoginInfoStore by lazy(ConstantProvider(23) as () -> LoginInfoStore)
    val sessionManager: UserInfoHolder by lazy(ConstantProvider(24) as () -> UserInfoHolder)

    /** Registered for activity starts: syncs the login again and refreshes the user info. */
    val loginStatusListener: (Boolean) -> Unit = {
        launchLoginSync()
        addStateListener(null)
    }

    /**
     * Awaiting `readyGate` guarantees stored data is never read before the gate completes.
     */
    override suspend fun loadSession(): LoginInfo? {
        readyGate.await()
        AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(22))
        return authService.getLoginInfo()
    }

    override suspend fun refreshSession(): UserInfo? {
        readyGate.await()
        AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(21))
        return sessionManager.fetchUserInfo()
    }

    /**
     * The listener gets `Loading` at once. If a state request is already running, the listener is
     * only registered and no second request starts; otherwise `UserInfoRefreshLambda` runs in
     * `scope2`.
     */
    override fun addStateListener(listener: ((DataState<UserInfo>) -> Unit)?) {
        val logger = AppServices.cityNavigator
        logger.log("Login.WBLoginImpl", null, ConstantProvider(25))
        listeners.add(WeakReference(listener))
        listener?.invoke(DataState.Loading())
        val job = loginStateJob
        if (job != null && job.isActive) {
            logger.log("Login.WBLoginImpl", null, ConstantProvider(26))
            return
        }
        loginStateJob = scope2.async { UserInfoRefreshLambda(this@WBLoginManager)() }
    }

    /**
     * Skipped while a previous sync is active. The sync ends without saving if the loaded session
     * is null or `validateSession` returns null.
     */
    fun launchLoginSync() {
        val running = loginSyncJob
        if (running != null && running.isActive) {
            return
        }
        loginSyncJob = scope2.launch {
            val restLogin = AppServices.restClient
            val info = restLogin.loadSession() ?: return@launch
            AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(29))
            val oaid = LoginSession.validateSession()
            if (oaid != null) {
                AppServices.cityNavigator.log("Login.WBLoginImpl", null, LogCallback(0))
                // The copy changes only the ticket; the rest of the loaded info is stored unchanged.
                authService.saveLoginInfo(info.copy(ticket = oaid))
            }
        }
    }

    /**
     * Returns true only when stored info exists with a non-empty `userId`. Null info, or a null or
     * empty id, gives false, because `TextUtils.isEmpty(null)` is true.
     */
    override suspend fun logout(): Boolean {
        readyGate.await()
        val services = loadSession()
        val hasLogin = !TextUtils.isEmpty(services?.userId)
        AppServices.cityNavigator.log("Login.WBLoginImpl", null, FlagLogMessage(1, hasLogin))
        return hasLogin
    }

    /**
     * With no stored user id it returns true at once. Otherwise it clears stored login and user
     * info, dispatches `LOGIN_STATE_CHANGE`, and cancels any `profileJob`.
     */
    override suspend fun getLoginState(): Boolean {

        AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(19))
        if (!logout()) {
            return true
        }
        AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(20))
        val session = loadSession()
        // The session and site id are captured before clearing, so `TicketVerifyLambda` receives
        // the values from before the clear.
        val siteId = AppServices.featureToggles.loadLocale().countryInfo.busId
        authService.clear()
        sessionManager.clearUserInfo()
        dispatch(LoginEvent.LOGIN_STATE_CHANGE, emptyMap())
        profileJob?.cancel()
        // With a null session, no new job starts and `profileJob` keeps pointing at the cancelled
        // one.
        if (session != null) {
            profileJob = scope2.launch { TicketVerifyLambda(session, siteId)() }

        }
        return true
    }

    override suspend fun updateUserInfo(userInfo: UserInfo) {
        AppServices.cityNavigator.log("Login.WBLoginImpl", null) { "updateUserInfo $userInfo" }
        val sessionManager = this.sessionManager
        // The save happens before the event is dispatched.
        sessionManager.saveUserInfo(userInfo)
        dispatch(LoginEvent.LOGIN_USER_TINFO_STATE_CHANGE, emptyMap())
    }

    /**
     * When a user id is already stored, it returns the stored info without a request, and `logged`
     * is not used.
     */
    override suspend fun setLoggedIn(logged: Boolean): LoginInfo? {
        if (!logout()) {
            val job = refreshJob
            // Concurrent callers await the same running `Deferred` instead of starting another
            // request.
            if (job != null && job.isActive) {
                AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(18))
                return refreshJob!!.await()
            }
            // Pending profile and state jobs are cancelled before the new request starts.
            profileJob?.cancel()
            loginStateJob?.cancel()
            refreshJob = scope2.async { LoginStateLambda(logged, this@WBLoginManager)() }
            return refreshJob!!.await()
        }
        AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(17))
        return loadSession()
    }
}
