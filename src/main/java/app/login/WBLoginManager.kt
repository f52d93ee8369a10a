package app.login

import app.AppServices
import app.di.ConstantProvider
import app.events2.EventEmitter
import app.login.bridge.LoginEvent
import app.login.bridge.LoginService
import app.login5.LoginSession
import app.map2.FlagLogMessage
import app.coroutine.internal.CoroutineDispatchers
import app.notify.AwaitableValue
import app.notify.CoroutineBuilders
import app.notify.LaunchedTask
import app.notify.PendingResult
import app.notify.ScopeFactory
import ok.feature.lambda.MultiLambda
import userprofile.UserInfoHolder
import android.app.Application
import android.text.TextUtils
import com.dortefen.service.api.login.LoginInfo
import com.dortefen.service.api.login.UserInfo
import com.dortefen.service.util.DataState
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * This login service is backed by authService (LoginInfoStore) and sessionManager
 * (UserInfoHolder). Its jobs run in scope2, created on CoroutineDispatchers.main.
 */
class WBLoginManager(val application: Application) : EventEmitter(), LoginService {
    val scope2 =
        ScopeFactory.create(CoroutineDispatchers.main)
    /**
     * Listeners are held weakly, so registering one does not keep it alive. A null listener is
     * still stored, as an empty reference.
     */
    val listeners = ArrayList<WeakReference<Any?>>()

    /**
     * Awaited before any stored login data is read.
     */
    val readyGate: AwaitableValue<*> by lazy(MultiLambda(this, 14) as () -> AwaitableValue<*>)

    /**
     * Running request for the login info while not logged in.
     */
    var refreshJob: PendingResult<LoginInfo?>? = null

    /**
     * Running job that stores the social-auth token in the login info.
     */
    var loginSyncJob: LaunchedTask? = null

    /**
     * Running login state request started by a new state listener.
     */
    var loginStateJob: PendingResult<*>? = null

    /**
     * Job started after the login has been confirmed.
     */
    var profileJob: LaunchedTask? = null
    val authService: LoginInfoStore by lazy(ConstantProvider(23) as () -> LoginInfoStore)
    val sessionManager: UserInfoHolder by lazy(ConstantProvider(24) as () -> UserInfoHolder)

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
     * Every caller gets Loading at once. A second caller while loginStateJob is running starts no
     * new request.
     */
    override fun addStateListener(listener: ((DataState<Unit>) -> Unit)?) {
        val logger = AppServices.cityNavigator
        logger.log("Login.WBLoginImpl", null, ConstantProvider(25))
        listeners.add(WeakReference(listener))
        listener?.invoke(DataState.Loading())
        val job = loginStateJob
        if (job != null && job.isRunning) {
            logger.log("Login.WBLoginImpl", null, ConstantProvider(26))
            return
        }
        loginStateJob = CoroutineBuilders.async(scope2, UserInfoRefreshLambda(this, null))
    }

    /**
     * Does nothing while an earlier sync is running. Nothing is saved when there is no session or
     * validateSession returns null.
     */
    fun launchLoginSync() {
        val running = loginSyncJob
        if (running != null && running.isRunning) {
            return
        }
        loginSyncJob = CoroutineBuilders.launch(scope2) {
            val restLogin = AppServices.restClient
            val info = restLogin.loadSession() ?: return@launch
            AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(29))
            val oaid = LoginSession.validateSession()
            if (oaid != null) {
                AppServices.cityNavigator.log("Login.WBLoginImpl", null, LogCallback(0))
                // The copy changes only tk; the rest of the loaded info is stored unchanged.
                authService.saveLoginInfo(info.copy(tk = oaid.tk))
            }
        }
    }

    /**
     * Returns true only when the stored login info has a non-empty userId. Null info counts as
     * false.
     */
    override suspend fun logout(): Boolean {
        readyGate.await()
        val services = loadSession()
        val hasLogin = !TextUtils.isEmpty(services?.userId)
        AppServices.cityNavigator.log("Login.WBLoginImpl", null, FlagLogMessage(1, hasLogin))
        return hasLogin
    }

    /**
     * Without a login this returns true at once, with no sync and no event. The result is always
     * true.
     */
    override suspend fun getLoginState(): Boolean {

        AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(19))
        if (!logout()) {
            return true
        }
        AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(20))
        val session = loadSession()
        // The locale is read before the stores are synced.
        val siteId = AppServices.featureToggles.currentLocale().countryInfo.busId
        authService.syncLoginInfo()
        sessionManager.syncUserInfo()
        dispatch(LoginEvent.LOGIN_STATE_CHANGE, null)
        // The previous profile job is cancelled even when no new one starts because session is
        // null.
        profileJob?.cancel(null)
        if (session != null) {
            profileJob = CoroutineBuilders.launch(scope2, MapTitle(session, siteId, null))

        }
        return true
    }

    override suspend fun updateUserInfo(userInfo: UserInfo) {
        AppServices.cityNavigator.log("Login.WBLoginImpl", null, UserLogLambda(userInfo, 0))
        val sessionManager = this.sessionManager
        // Saved before the event, so listeners read the new info.
        sessionManager.saveUserInfo(userInfo)
        dispatch(LoginEvent.LOGIN_USER_TINFO_STATE_CHANGE, null)
    }

    /**
     * With a login, the stored session is returned and no request is made. Otherwise a running
     * refresh is shared, so concurrent callers await one request.
     */
    override suspend fun setLoggedIn(logged: Boolean): LoginInfo? {
        if (!logout()) {
            val job = refreshJob
            if (job != null && job.isRunning) {
                AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(18))
                return refreshJob!!.awaitResult()
            }
            // The profile and state jobs are cancelled before the new refresh replaces refreshJob.
            profileJob?.cancel(null)
            loginStateJob?.cancel(null)
            refreshJob = CoroutineBuilders.async(scope2, LoginStateLambda(logged, this, null))
            return refreshJob!!.awaitResult()
        }
        AppServices.cityNavigator.log("Login.WBLoginImpl", null, ConstantProvider(17))
        return loadSession()
    }
}
