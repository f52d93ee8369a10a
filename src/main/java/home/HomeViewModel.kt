package home

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import city.CityEventType
import com.ok.intl.feature.main.data.ResponseCombination
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import com.ok.intl.feature.main.screen.home.ui.HomeDynamicResponse
import chat.ChatComposables
import app.connect.EventEmitterViewModel
import ui.state.CategoriesFailed
import ui.state.ErrorInfo
import ui.state.ErrorState
import ui.state.IdleState
import ui.state.LoadedState
import ui.state.LoadingFinished
import contentstate.LoadingState as OverlayLoadingState
import contentstate.NoNetworkState
import app.reaction.ComponentContainer
import app.home.repository.HomeRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loadmore.IdleLoadState
import loadmore.LoadingState
import app.loadstate.NoMoreState
import locale.LocaleEvent
import app.login.bridge.LoginEvent
import app.region.RegionRepository
import app.AppServices
import localization.MessageContent
import app.home.tracking.HomeStreamTracker
import jobs.TriggerLoadArgs
import java.util.UUID

class HomeViewModel(
    private val loader: HomeRepository,
    application: Application,
    private val config: RegionRepository,
    private val stateRepository: EventEmitterViewModel
) : ViewModel() {

    val scrollPosition = mutableStateOf(
        InitialUiState(
            initialFirstVisibleItemIndex = 0,
            initialFirstVisibleItemScrollOffset = 0
        )
    )
    
    val scrollOffset = mutableFloatStateOf(0f)

    val locationJobs = HomeStreamTracker(viewModelScope)

    private val refreshChannel = Channel<Int>(Channel.BUFFERED)
    private val loadEvents = refreshChannel.receiveAsFlow()

    private val uiState: MutableStateFlow<HomeAggregateData> =
        MutableStateFlow(
            HomeAggregateData(
                uniqueId = UUID.randomUUID().toString(),
                dynamicContentList = emptyList(),
                dynamicContentLoadState = LoadingFinished,
                searchScrollList = emptyList(),
                headerData = HeaderData(),
                topColor = "#111111",
                feedSlotId = null
            )
        )

    private val eventBus = ComponentContainer(viewModelScope)

    /**
     * Without replay, values emitted while nobody collects are dropped, so init starts collecting
     * dynamicFlow before the first launchInitialLoad.
     */
    private val refreshRequests = MutableSharedFlow<ResponseCombination<HomeDynamicResponse>>(extraBufferCapacity = 1)

    private val overlayState = MutableStateFlow<Any>(IdleLoadState)

    private var stage: Int = 1

    /**
     * mapLatest cancels any unfinished handling when a newer response arrives, so the latest
     * response wins.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dynamicFlow = refreshRequests.mapLatest { combination ->
        handleCombination(this, combination)
    }

    // Applies a loaded response to the UI state; returns true once the first page has been shown.
    private fun handleCombination(vm: HomeViewModel, combination: ResponseCombination<HomeDynamicResponse>): Boolean {
        var loaded = false
        // Branches follow the flag's enum position, so reordering that enum changes which branch
        // runs. Flag 0 is ignored and flag 1 replaces every field.
        when (combination.flag.ordinal) {
            0 -> {}
            1 -> {
                vm.uiState.update {
                    it.withNewLoad(
                        isNewLoad = true,
                        dynamicContentList = combination.data?.list ?: emptyList(),
                        dynamicContentLoadState = IdleState,
                        searchScrollList = combination.data?.searchTips ?: emptyList(),
                        headerData = combination.data?.headerData ?: HeaderData(),
                        feedSlotId = combination.data?.feedSlotId
                    )
                }
            }
            // The list is stored first because hasOnlyHeaderItems reads uiState.value, not the
            // incoming response.
            2 -> {
                vm.uiState.update {
                    it.withNewLoad(
                        isNewLoad = true,
                        dynamicContentList = combination.data?.list ?: emptyList()
                    )
                }
                // An empty list, or one holding only QuickAccess and Banner items, shows the
                // empty-search error instead of LoadedState.
                val showNoData = vm.hasOnlyHeaderItems()
                val errorInfo = ErrorInfo(
                    fullPageImage = ChatComposables.createPrimaryDialogState(),
                    containerPadding = null,
                    description = MessageContent(string = "", resId = R.string.biz_high_perf_empty_search_data),
                    titleText = null,
                    icon = R.drawable.launch_fail
                )
                vm.uiState.update {
                    it.withNewLoad(
                        dynamicContentLoadState = if (showNoData) ErrorState(errorInfo) else LoadedState,
                        searchScrollList = combination.data?.searchTips ?: emptyList(),
                        headerData = combination.data?.headerData ?: HeaderData(),
                        feedSlotId = combination.data?.feedSlotId
                    )
                }
                loaded = true
            }
            5 -> {
                // The no-network page replaces the content only when nothing beyond header items
                // is shown. Otherwise the existing items stay visible.
                if (vm.hasOnlyHeaderItems()) {
                    vm.uiState.update {
                        it.withNewLoad(dynamicContentLoadState = NoNetworkState())
                    }
                    vm.locationJobs.analyticsService.launch {
                        vm.locationJobs.trackNoNetworkShow()
                    }
                }
                loaded = false
            }
            else -> {
                // Same rule as the no-network branch: a failure never hides real content that is
                // already loaded.
                if (vm.hasOnlyHeaderItems()) {
                    vm.uiState.update {
                        it.withNewLoad(dynamicContentLoadState = CategoriesFailed(null))
                    }
                    vm.locationJobs.analyticsService.launch {
                        vm.locationJobs.trackCategoryShow()
                    }
                }
                loaded = false
            }
        }
        return loaded
    }

    private suspend fun loadDynamic(args: TriggerLoadArgs): ResponseCombination<HomeDynamicResponse> {
        Log.d(TAG, "loadDynamic\uff0cargs=$args")
        // The loading page appears only when nothing is shown, so a refresh keeps the existing
        // items on screen.
        if (uiState.value.dynamicContentList.isEmpty()) {
            uiState.update { it.withNewLoad(dynamicContentLoadState = OverlayLoadingState(false)) }
        }
        // A fresh load restarts paging: the overlay returns to idle and the page counter returns
        // to 1.
        overlayState.value = IdleLoadState
        stage = 1
        return config.loadHomeDynamic()
    }

    fun hasOnlyHeaderItems(): Boolean {
        val items = uiState.value.dynamicContentList
        // An empty list counts as header-only, so callers treat "nothing loaded" the same as "no
        // real content".
        if (items.isEmpty()) return true
        return items.all { item ->
            item is HomeDynamicContentItem.QuickAccess ||
                item is HomeDynamicContentItem.Banner
        }
    }

    init {
        viewModelScope.launch {
            // stage always holds the last page number sent through refreshChannel.
            loadEvents.collect { page -> stage = page }
        }
        viewModelScope.launch {
            dynamicFlow.collect()
        }

        viewModelScope.launch {
            uiState.collect {}
        }

        // Every trigger from eventBus reloads the page from the start, as on first launch.
        eventBus.triggerFlow.onEach { launchInitialLoad() }.launchIn(viewModelScope)

        viewModelScope.launch {
            overlayState.collect {}
        }

        launchInitialLoad()
    }

    fun launchInitialLoad(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // loadDynamic runs before the emit. If two loads overlap, whichever emits last decides
            // the final state.
            refreshRequests.emit(loadDynamic(TriggerLoadArgs(isRefresh)))
        }
    }

    fun updateLoadState() {
        // IdleState with real content marks the end of paging. The next check then returns early
        // because the state is NoMoreState.
        if (uiState.value.dynamicContentLoadState == IdleState && !hasOnlyHeaderItems()) {
            overlayState.value = NoMoreState(3, null)
        }
        // This prevents a second page request while one is running or after paging has ended.
        if (overlayState.value is LoadingState || overlayState.value is NoMoreState) return
        if (uiState.value.dynamicContentLoadState == LoadedState) {
            overlayState.value = LoadingState(null, 3)
            // The send can suspend once the buffered channel is full, so it runs in a coroutine.
            // Example: stage 1 requests page 2.
            viewModelScope.launch { refreshChannel.send(stage + 1) }
        }
    }

    /**
     * These listeners live on shared AppServices objects. Without removal, they would keep the
     * subscriptions in eventBus reachable after this ViewModel is gone.
     */
    override fun onCleared() {
        AppServices.loginEvents.removeListener(LoginEvent.LOGIN_STATE_CHANGE, eventBus.loginSubscription.listener)
        AppServices.localeEvents.removeListener(LocaleEvent.LOCALE_CHANGED, eventBus.localeSubscription.listener)
        AppServices.cityEvents.removeListener(CityEventType.CURRENT_CITY_CHANGE, eventBus.citySubscription.listener)
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }
}
