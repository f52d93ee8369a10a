package favorite

import app.AppServices
import app.media.FavoriteRepository
import app.favorite.FavoritePictureItemData
import app.favorite.FavoriteScreenData
import app.favorite.FavoriteTextItemData
import favorite.list.FavoriteListLoader
import app.loadstate.LoadFailedState
import ui.state.LoadingState
import ui.state.LoadingFinished
import ui.state.LoadedState
import app.loadstate.UiState
import app.login.bridge.LoginEvent
import app.map.RemoteData
import app.paging.PageState
import app.source.FavoriteListSource
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import com.ok.intl.feature.main.screen.favorite.data.FavoriteUnknownItemData
import com.ok.intl.feature.main.screen.favorite.data.ItemCardData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds the favorites list, UI and paging state. Each loaded page goes to ShowFavoritePage and
 * each error to ShowFavoriteError.
 */
class FavoriteViewModel(
    private val repository: FavoriteRepository
) : ViewModel() {

    /**
     * Empty with a total of zero until the first page arrives.
     */
    val itemsState =
        kotlinx.coroutines.flow.MutableStateFlow(
            FavoriteScreenData(ArrayList(), 0)
        )

    /**
     * Starts as LoadingFinished, so the first loadNextPage switches to a loading state.
     */
    val uiState =
        kotlinx.coroutines.flow.MutableStateFlow<UiState>(
            LoadingFinished
        )

    val pageState =
        kotlinx.coroutines.flow.MutableStateFlow<PageState>(
            PageState.Idle
        )

    init {

        // re-check the login state whenever it changes
        AppServices.restClient.addStateListener(
            event = LoginEvent.LOGIN_STATE_CHANGE
        ) { params ->
            CheckLoginAndShowError(this@FavoriteViewModel)(params)
        }
    }

    /**
     * Resets paging to Idle and page 1 before the login check. The list reloads only if the check
     * leaves no error dialog.
     */
    fun refresh() {
        pageState.value = PageState.Idle
        pageNumber = 1
        viewModelScope.launch {
            CheckLoginAndReload(this@FavoriteViewModel)(this)
        }
    }



    var pageNumber: Int = 1
    private val pageSize = 10

    val pagingConfig = FavoriteListSource(11)

    fun loadNextPage() {


        // A loaded list or failure view is kept in place rather than swapped for a loading state.
        if ( uiState.value != LoadedState  && uiState.value !is LoadFailedState)
            uiState.value = LoadingState(false)

        // Every call launches a new flow in viewModelScope, which is cancelled when the view model
        // is cleared.
        RemoteData(
            FavoriteListLoader(
                page = 1,
                pageSize = pageSize,
                repository = pagingConfig,
                requestSend = null
            )
        )
            .onEach { page -> ShowFavoritePage(this@FavoriteViewModel)(page) }
            .catch { error -> ShowFavoriteError(this@FavoriteViewModel)(this, error) }
            .launchIn(viewModelScope)
    }

    /**
     * Maps cards by cardType, and any other type becomes FavoriteUnknownItemData. A null action,
     * supplement, cateId or tid becomes "". The price text joins currency, price and unit, e.g.
     * "$", 5, "kg" gives "$5 kg".
     */
    fun toItems(list: List<ItemCardData>, totalSize: Int) =
        FavoriteScreenData(
            items = list.map { data ->
                when (data.cardType) {
                    "business_pic" -> FavoritePictureItemData(
                        data.infoId,
                        data.action ?: "",
                        data.location,
                        data.supplement ?: "",
                        data.pictureUrl,
                        data.title,
                        "${data.currency}${data.price} ${data.unit}",
                        data.online,
                        data.cateId ?: "",
                        data.tid ?: "",
                        data.logParams
                    )

                    "business_no_pic" -> FavoriteTextItemData(
                        data.infoId,
                        data.action ?: "",
                        data.location,
                        data.title,
                        data.company,
                        "${data.currency}${data.price} ${data.unit}",
                        data.online,
                        data.cateId ?: "",
                        data.tid ?: "",
                        data.logParams
                    )

                    else -> FavoriteUnknownItemData
                }
            }.toList(),
            totalSize = totalSize
        )

    companion object {
        fun getLogParams(
            cateId: String?,
            tid: String?,
            logParams: Map<String, Any?>?,
            status: Boolean?,
            online: Int?
        ) =
            mutableMapOf<String, Any?>().also { map ->
                map["cateid"] = cateId.orEmpty()
                map["tid"] = tid.orEmpty()
                // Keys in logParams overwrite cateid and tid if they clash.
                logParams?.let { map.putAll(it) }
                status?.let { isLoading ->
                    if (isLoading) {
                        // Added only when status is true. An online value of 1 gives "online", and
                        // anything else, null included, gives "expired".
                        map["info_status"] = if (online == 1) {
                            "online"
                        } else {
                            "expired"
                        }
                    }
                }
            }

        // Only picture and text items carry log data, so any other item gives an empty map.
        fun FavoriteItemData.getLogParams(status: Boolean?): Map<String, Any?> =
            when (val data = this) {
                is FavoritePictureItemData -> {
                    with(data) {
                        getLogParams(
                            cateId = cateId,
                            tid = tid,
                            status = status,
                            logParams = logParams,
                            online = online
                        )
                    }
                }

                is FavoriteTextItemData -> {
                    with(data) {
                        getLogParams(
                            cateId = cateId,
                            tid = tid,
                            status = status,
                            logParams = logParams,
                            online = online
                        )
                    }
                }

                else -> emptyMap()
            }
    }
}
