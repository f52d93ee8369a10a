/*
 * Holds the Mine screen's load state and reloads its data on demand. Construction registers locale
 * and login listeners, and each of their events calls refresh(true); onCleared unregisters those
 * same instances. refresh puts uiState into a loading state, cancels any earlier load, and
 * launches a new one that sets LoadedState once the repository returns, whether the load succeeded
 * or not.
 */
package app.analytics3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.connect.EventEmitterViewModel
import app.login.bridge.LoginEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import locale.LocaleEvent
import ui.state.LoadedState
import ui.state.LoadingFinished
import ui.state.LoadingState
import ui.state.UiState

internal class MineViewModel(
    emitter: EventEmitterViewModel,
    val repository: app.mine.net.MineViewModel
) : ViewModel() {

    val uiState = MutableStateFlow<UiState>(LoadingFinished)

    private var refreshJob: Job? = null
    /**
     * The listeners are kept in fields so that reset unregisters exactly the objects init
     * registered.
     */
    private val localeChangeListener = LocaleChangeListener(this)
    private val loginStateChangeListener = LoginStateListener(this)

    //查询我的页面数据
    private suspend fun loadMineData(): Boolean {
        // Any exception other than cancellation counts as an unsuccessful load (false) and never reaches the caller.
        return try {
            repository.loadMineData()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }


    fun refresh(forceRefresh: Boolean) {

        // Without forceRefresh, only the initial LoadingFinished state changes; for example,
        // LoadedState with forceRefresh=false stays LoadedState while the reload runs.
        if (uiState.value == LoadingFinished || forceRefresh) {
            // The flag is true only when coming from LoadedState, recording that data was already
            // shown.
            uiState.value = LoadingState(uiState.value is LoadedState)
        }

        // Cancelling first means only the newest launch can set LoadedState.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            loadMineData()
            uiState.value = LoadedState
        }
    }

    override fun onCleared() {

        reset()
    }

    private fun reset() {

        AppServices.featureToggles.unregister(LocaleEvent.LOCALE_CHANGED, localeChangeListener)
        AppServices.restClient.unregister(LoginEvent.LOGIN_STATE_CHANGE, loginStateChangeListener)
    }
    companion object {
        internal const val TAG = "MineViewModel"
    }
    init {
        AppServices.cityNavigator.debug(
            tag = TAG,
            exception = null,
            block = { "MineViewModel init" }
        )
        AppServices.featureToggles.register(LocaleEvent.LOCALE_CHANGED, localeChangeListener)
        AppServices.restClient.register(LoginEvent.LOGIN_STATE_CHANGE, loginStateChangeListener)

    }
}

/** The Mine screen's view model as the header (app/mine/net/MineHeaderItem) names it. */
internal typealias MineListContent = MineViewModel
