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
import app.connect.EventEmitterViewModel
import app.connect.OnHomeLoad
import app.connect.RouteNavigationEvent
import app.connect.OnFavoriteItemUpdate
import app.navigation.RouteNavigationLambda
import app.home.tracking.LoadingFailedTracker
import app.home.tracking.NoNetworkShowTracker
import app.main.model.ResponseFlag
import com.ok.intl.R
import ui.state.CategoriesFailed
import ui.state.ErrorInfo
import ui.state.ErrorState
import ui.state.IdleState
import ui.state.LoadedState
import ui.state.LoadingFinished
import ui.state.LoadingState as OverlayLoadingState
import contentstate.NoNetworkState
import app.reaction.ComponentContainer
import app.home.repository.HomeRepository
import app.region.RegionRepository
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
import app.AppServices
import localization.MessageContent
import jobs.TriggerLoadArgs
import jobs.ManualArgs
import jobs.PagingEvent
import jobs.ShiftedFlow
import app.di.DispatchingFlow
import app.flow.FlowRegistry
import app.router.TaskDispatcher
import app.home.tracking.HomeStreamTracker
import java.util.UUID

class HomeViewModel(
    private val homeRepository: HomeRepository,
    application: Application,
    private val emitter: EventEmitterViewModel,
    private val regionRepository: RegionRepository
) : ViewModel() {

    val scrollOffset = mutableFloatStateOf(0f)

    val locationJobs = HomeStreamTracker(viewModelScope)

    private val refreshChannel = Channel<Int>(Channel.BUFFERED)
    private val pageRequests = refreshChannel.receiveAsFlow()

    val uiState: MutableStateFlow<HomeAggregateData> =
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
    val refreshRequests = MutableSharedFlow<TriggerLoadArgs>(extraBufferCapacity = 1)

    val overlayState = MutableStateFlow<Any>(IdleLoadState)

    /** The feed's load-more state as the home page reads it (loading, no more, idle). */
    val loadEvents get() = overlayState

    var stage: Int = 1

    /**
     * mapLatest cancels any unfinished handling when a newer response arrives, so the latest
     * response wins.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dynamicFlow = refreshRequests.mapLatest { args ->
        val combination = loadDynamic(args)
        // The other home view models (the recommendation stream) hear of each load.
        emitter.emit(OnHomeLoad(HomeLoadCombination(args, combination)))
        handleCombination(this, combination)
    }

    // Applies a loaded response to the UI state; returns true once the first page has been shown.
    private fun handleCombination(vm: HomeViewModel, combination: ResponseCombination<HomeDynamicResponse>): Boolean {
        var loaded = false
        // NOTHING is ignored and CACHE replaces every field.
        when (combination.flag) {
            ResponseFlag.NOTHING -> {}
            ResponseFlag.CACHE -> {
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
            ResponseFlag.SUCCESS -> {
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
                    fullPageImage = null,
                    containerPadding = null,
                    description = MessageContent(text = "", textRes = R.string.biz_high_perf_empty_search_data),
                    titleText = null,
                    icon = null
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
            ResponseFlag.NET_ERROR -> {
                // The no-network page replaces the content only when nothing beyond header items
                // is shown. Otherwise the existing items stay visible.
                if (vm.hasOnlyHeaderItems()) {
                    vm.uiState.update {
                        it.withNewLoad(dynamicContentLoadState = NoNetworkState())
                    }
                    vm.viewModelScope.launch {
                        with(NoNetworkShowTracker) { invoke() }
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
                    vm.viewModelScope.launch {
                        with(LoadingFailedTracker) { invoke() }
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
        // A fresh load restarts paging: the overlay returns to idle, and the page counter returns
        // to 1 once the load replaces the shown content.
        overlayState.value = IdleLoadState
        val combination = homeRepository.loadHome()
        if (combination.flag == ResponseFlag.SUCCESS || combination.flag == ResponseFlag.CACHE) stage = 1
        return combination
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
            // stage holds the last page number loaded successfully through refreshChannel; each
            // page's feed items are appended.
            pageRequests.collect { page ->
                val result = homeRepository.loadFeed(page, uiState.value.feedSlotId)
                if (result.flag == ResponseFlag.SUCCESS) stage = page
                appendFeed(result)
            }
        }
        viewModelScope.launch {
            dynamicFlow.collect()
        }

        viewModelScope.launch {
            uiState.collect {}
        }

        // Every trigger from eventBus (a sign-in/out, locale or city change) reloads the page from the start, as a passive trigger.
        eventBus.triggerFlow.onEach { TriggerEventCollector(this)(it) }.launchIn(viewModelScope)
        // A network that comes back (ConnectedState on the network monitor's key, nulls dropped) reloads
        // the page as a passive trigger: ShiftedFlow 0 keeps ConnectedState, TaskDispatcher 4 sends ManualTrigger.
        TaskDispatcher(ShiftedFlow(DispatchingFlow(FlowRegistry.getFlow(null, "GLOBAL_NET_WORK_MONITOR_EVENT_KEY"), 3), 0), 4)
            .onEach { TriggerEventCollector(this)(it as PagingEvent) }.launchIn(viewModelScope)

        viewModelScope.launch {
            overlayState.collect {}
        }

        // A card's favourite change, sent through the shared emitter, rebuilds the page's data.
        viewModelScope.launch {
            emitter.eventFlow.collect {
                if (it is RouteNavigationEvent) uiState.update { state -> it.update(state) as HomeAggregateData }
                // An item removed on the favourites page loses its mark on the cards here too.
                if (it is OnFavoriteItemUpdate) uiState.update { state -> RouteNavigationLambda(it.infoId, it.isFavorite, 1)(state) as HomeAggregateData }
            }
        }

        launchInitialLoad()
        // The GPS region check behind the site switch suggestion, at most once a day.
        viewModelScope.launch { regionRepository.refreshIfNewDay() }
    }

    fun launchInitialLoad(isRefresh: Boolean = false) {
        // A manual trigger: its args go through to refreshRequests unchanged.
        viewModelScope.launch { TriggerEventCollector(this@HomeViewModel)(ManualArgs(TriggerLoadArgs(isRefresh))) }
    }

    /** A failed page asked for again (AppScreens' SharedActions(14) on the feed's footer state, HomeFeedSection's retry). */
    fun retry() = updateLoadState()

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
     * Appends a feed page's items after those shown, numbering on; a page without items ends
     * paging, a failed one shows the footer's retry (MapComposeLambda kind 4).
     */
    private fun appendFeed(page: ResponseCombination<HomeDynamicResponse>) {
        val items = page.data?.list.orEmpty().filterIsInstance<HomeDynamicContentItem.WaterFallFeed>()
        if (page.flag != ResponseFlag.SUCCESS) {
            overlayState.value = app.loadstate.ErrorState(3, null)
            return
        }
        if (items.isEmpty()) {
            overlayState.value = NoMoreState(3, null)
            return
        }
        uiState.update { state ->
            val shown = state.dynamicContentList.count { it is HomeDynamicContentItem.WaterFallFeed }
            state.withNewLoad(dynamicContentList = state.dynamicContentList + items.mapIndexed { i, item -> item.copy(feedIndex = shown + i) })
        }
        overlayState.value = IdleLoadState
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
