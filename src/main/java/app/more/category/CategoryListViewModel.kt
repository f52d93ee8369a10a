/*
 * Drives a category browser over a tree of CateItem nodes held in rootItem, publishing what to
 * show through uiState. Construction launches LoadRootCategories. Each click then either loads
 * missing children or shows loaded ones with breadcrumbs from findBreadcrumbs, or, for a leaf,
 * builds a route URL and navigates to it. Tracking calls run in their own coroutines. Failures are
 * logged and leave the state unchanged.
 */
package app.more.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.util5.ReactUtils
import android.net.Uri
import com.ok.intl.feature.main.screen.home.data.InitCategory
import com.ok.intl.feature.main.screen.home.data.InitLocation
import com.ok.intl.feature.main.screen.home.data.ListPageParams
import com.ok.intl.feature.main.screen.home.data.RNPageParam
import com.ok.intl.feature.main.screen.more.CateItem
import com.dortefen.service.api.city.CityLaunguageBeanState
import com.dortefen.service.api.router.model.RouteData
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ui.state.LoadingFinished
import ui.state.UiState

class CategoryListViewModel : ViewModel() {
    /**
     * Search root for breadcrumbs; a node not reachable from here gets an empty path.
     */
    var rootItem: CateItem = CateItem(categoryId = "0")
    /**
     * Starts with no breadcrumbs, title or items, and the "all" entry hidden.
     */
    val uiState = MutableStateFlow(CategoryUIState(emptyList(), null, emptyList(), false))
    val uiStateFlow = uiState.asStateFlow()
    val loadingState = MutableStateFlow<UiState>(LoadingFinished)
    val pageSize: Int = 200

    init {
        // Runs once per instance and gets this view model to read and write its state.
        viewModelScope.launch { LoadRootCategories(this@CategoryListViewModel)() }
    }

    companion object {
        /**
         * Returns the ancestors of targetId, root first, excluding the target. For root(0) → A →
         * B, finding B yields [root, A].
         */
        fun findBreadcrumbs(item: CateItem, targetId: String): List<CateItem> {
            val results = mutableListOf<CateItem>()
            // Asking for the root gives an empty path, the same result as an id that is not found.
            if (item.categoryId == targetId) return results

            // Breadth-first search; each queued node carries the path of its ancestors
            val queue = ArrayDeque<Pair<CateItem, List<CateItem>>>().apply {
                addLast(item to emptyList())
            }

            while (queue.isNotEmpty()) {
                val (currentItem, parentPath) = queue.removeFirst()
                val children = currentItem.children ?: continue
                for (child in children) {
                    val currentPath = parentPath + currentItem
                    if (child.categoryId == targetId) {
                        results.addAll(currentPath)
                        // The break only leaves the for loop; clearing the queue also ends the
                        // while loop.
                        queue.clear()
                        break
                    }
                    queue.addLast(child to currentPath)
                }
            }
            return results
        }

        /**
         * Copies the subtree, giving every node whose id matches newChildren. If an exception is
         * thrown, it is logged and that subtree is returned unchanged.
         */
        fun CateItem.withChildrenReplaced(targetId: String, newChildren: List<CateItem>): CateItem =
            try {
                when {
                    categoryId == targetId -> copy(children = newChildren)
                    else -> copy(children = children?.map { it.withChildrenReplaced(targetId, newChildren) } ?: children)
                }
            } catch (e: Exception) {
                AppServices.logger.log("CategoryList", e) { "category list error" }
                this
            }
    }

    /**
     * Tracking runs asynchronously; leaf tells a final category from one with children.
     */
    fun selectItem(leaf: Boolean, cate: CateItem) {
            viewModelScope.launch(
                block = { TrackCategoryClick(leaf, cate)() }
            )

    }

    fun loadCategoryById(parentId: String) {
        // An empty id sends no tracking event.
        if (parentId.isNotEmpty()) viewModelScope.launch { TrackCategoryShow(parentId)() }
    }
    fun onCategoryClicked(item: CateItem) {
        try {
            // childrenCount comes with the item, so children can be positive in count yet still
            // unloaded.
            if (item.childrenCount > 0) {
                // Children not loaded yet: fetch them, otherwise show the ones already present
                item.children.isNullOrEmpty().takeIf { it }?.let {
                    // When a job is launched, let returns a non-null Job, so the run branch is
                    // skipped.
                    viewModelScope.launch { LoadChildCategories(this@CategoryListViewModel, item)() }
                } ?: run {
                    updateBreadcrumbs(item)
                    item.categoryId.let { loadCategoryById(it) }
                }
                selectItem(leaf = false, cate = item)
            } else {
                viewModelScope.launch {
                    // If loading does not succeed, the city name falls back to an empty string, as
                    // the language id does below.
                    val cityState = AppServices.cityApi.loadCities()
                    val city = if (cityState is CityLaunguageBeanState.Success) cityState.bean.name else ""
                    val languages = AppServices.cityApi.loadLanguages()?.localId ?: ""
                    val location = InitLocation(languages, city)
                    val category = InitCategory(item.categoryId, item.name)
                    val listPageParams = ListPageParams(initCategory = category, initLocation = location)
                    val param: RNPageParam<ListPageParams> = RNPageParam(params = listPageParams)
                    val json = Json { ignoreUnknownKeys = true }
                    val pageParamsString = json.encodeToString(param)
                    val routeData = RouteData("okmain://jump/core/RN",pageParamsString)
                    // The JSON is URL-encoded as UTF-8 so it survives as a single query value.
                    val encodeParams = routeData.pageParams?.let { Uri.encode(it, StandardCharsets.UTF_8.toString()) }.orEmpty()
                    val common = routeData.commonParams?.toQueryString().orEmpty()
                    val url = "${routeData.routeName}?params=$encodeParams&$common"
                    ReactUtils.navigateTo(AppServices.router, url)
                }
                // Called straight away, without waiting for the navigation coroutine.
                selectItem(leaf = true, cate = item)
            }
        } catch (e: Exception) {
            // Only catches synchronous errors; exceptions inside launched coroutines do not reach
            // here.
            AppServices.logger.log("CategoryList", e) { "category list error" }
        }
    }

    fun updateBreadcrumbs(item: CateItem) {
        try {
            val path = findBreadcrumbs(rootItem, item.categoryId )
            // With no path (root or unknown item), the title is null and the "all" entry is
            // hidden, but the item's children are still listed.
            uiState.value = uiState.value.copy(
                breadcrumbs = path,
                currentTitle = if (path.isNotEmpty()) item else null,
                currentList = item.children.orEmpty(),
                showAllItem = path.isNotEmpty()
            )
        } catch (e: Exception) {
            AppServices.logger.log("CategoryList", e) { "category list error" }
        }
    }
}
