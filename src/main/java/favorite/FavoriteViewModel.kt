/*
 * Drives the favorites screen through three state flows: item data, overall UI state and paging
 * footer state. refresh resets paging and hands off to the login check, which calls loadNextPage
 * only when no error is shown. loadNextPage runs a loader flow whose pages and failures go to
 * separate helpers. A listener registered in init and removed in onCleared turns login changes
 * into the login prompt error. toFavoriteItems converts raw cards into screen items, and the
 * companion builds analytics maps from those items.
 */
package favorite

import app.AppServices
import app.media.FavoriteRepository
import app.favorite.FavoritePictureItemData
import app.favorite.FavoriteScreenData
import app.favorite.FavoriteTextItemData
import favorite.list.FavoriteListLoader
import ui.state.CategoriesFailed
import ui.state.LoadingState
import ui.state.LoadingFinished
import ui.state.LoadedState
import ui.state.UiState
import app.login.bridge.LoginEvent
import app.connect.EventEmitterViewModel
import app.paging.PageState
import loadmore.IdleLoadState
import com.ok.intl.feature.main.screen.favorite.data.FavoriteItemData
import com.ok.intl.feature.main.screen.favorite.data.FavoriteUnknownItemData
import com.ok.intl.feature.main.screen.favorite.data.ItemCardData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds the favorites list, UI and paging state. Each loaded first page goes to
 * FavoriteResponseSuspend and each error to ErrorRecovery.
 */
class FavoriteViewModel(
    val emitter: EventEmitterViewModel
) : ViewModel() {

    /**
     * Starts as an empty list with total 0 until a response handler replaces it.
     */
    val itemsState =
        kotlinx.coroutines.flow.MutableStateFlow(
            FavoriteScreenData(ArrayList(), 0)
        )

    /**
     * Starts as LoadingFinished. The login checks overwrite it with ErrorState, and loadNextPage
     * overwrites it with LoadingState.
     */
    val uiState =
        kotlinx.coroutines.flow.MutableStateFlow<UiState>(
            LoadingFinished
        )

    val pageState =
        kotlinx.coroutines.flow.MutableStateFlow<PageState>(
            IdleLoadState
        )

    /**
     * Kept in a field so the same lambda instance goes to register in init and to unregister in
     * onCleared.
     */
    private val loginListener: suspend (Map<String, Any?>) -> Unit = { params ->
        CheckLoginAndShowError(this@FavoriteViewModel)(params)
    }

    init {

        // re-check the login state whenever it changes
        AppServices.restClient.register(LoginEvent.LOGIN_STATE_CHANGE, loginListener)
    }

    override fun onCleared() {
        // Unregistering here stops login events from reaching a view model whose scope is already
        // cancelled.
        AppServices.restClient.unregister(LoginEvent.LOGIN_STATE_CHANGE, loginListener)
    }

    fun refresh() {
        // Footer state and page counter are reset before the login check, which then decides
        // whether to load.
        pageState.value = IdleLoadState
        pageNumber = 1
        viewModelScope.launch {
            CheckLoginAndReload(this@FavoriteViewModel)(this)
        }
    }



    var pageNumber: Int = 1
    val pageSize = 10

    val pagingConfig = FavoriteRepository()

    fun loadNextPage() {


        // Only states other than LoadedState and CategoriesFailed switch to LoadingState(false),
        // so loaded content or a categories failure stays in place while the request runs.
        if ( uiState.value != LoadedState  && uiState.value !is CategoriesFailed)
            uiState.value = LoadingState(false)

        // Each call builds a new cold flow and collects it in viewModelScope, so collection ends
        // when the view model is cleared and repeated calls run side by side. Because catch comes
        // after onEach, it also handles exceptions thrown while a page is processed.
        flow(
            FavoriteListLoader(
                page = 1,
                pageSize = pageSize,
                repository = pagingConfig
            )
        )
            .onEach { page -> FavoriteResponseSuspend(this@FavoriteViewModel)(page) }
            .catch { ErrorRecovery.recoverCategories(this@FavoriteViewModel) }
            .launchIn(viewModelScope)
    }

    /**
     * Maps each card by cardType to a picture item, a text item or FavoriteUnknownItemData, so the
     * output has as many entries as the input. A missing action, supplement, cateId or tid becomes
     * an empty string. The price text is currency, price, a space, then unit; for example,
     * currency "$", price 5 and unit "kg" give "$5 kg".
     */
    fun toFavoriteItems(list: List<ItemCardData>, totalSize: Int) =
        FavoriteScreenData(
            data = list.map { data ->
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
            total = totalSize
        )

    companion object {
        // Puts cateid and tid first, using empty strings for nulls, then copies logParams over
        // them, so a cateid key in logParams wins. info_status is added only when status is true:
        // online 1 gives "online", and any other value, including null, gives "expired". For
        // example, status true with online 0 adds info_status=expired, while status null adds
        // nothing.
        fun getLogParams(
            cateId: String?,
            tid: String?,
            logParams: Map<String, String?>?,
            status: Boolean?,
            online: Int?
        ) =
            mutableMapOf<String, String?>().also { map ->
                map["cateid"] = cateId.orEmpty()
                map["tid"] = tid.orEmpty()
                logParams?.let { map.putAll(it) }
                status?.let { isLoading ->
                    if (isLoading) {
                        map["info_status"] = if (online == 1) {
                            "online"
                        } else {
                            "expired"
                        }
                    }
                }
            }

        // Picture and text items pass their own fields to getLogParams. Any other item, including
        // unknown cards, yields an empty map.
        fun buildItemLogParams(item: FavoriteItemData, status: Boolean?): Map<String, String?> =
            when (val data = item) {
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
