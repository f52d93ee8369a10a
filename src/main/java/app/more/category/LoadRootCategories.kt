/*
 * Loads the top-level categories by requesting parentId "0" and rebuilds the root of the view
 * model's category tree from them. As in the child loader, a 2xx non-empty body is decoded on
 * Dispatchers.IO, here by DecodeRootCategories, and every other outcome becomes an ErrorResult. On
 * success, the first item returned becomes rootItem and the rest become its children. Breadcrumbs,
 * LoadedState, a more_show event and loadCategoryById for the root follow. Failures set
 * CategoriesFailed(null).
 */
package app.more.category

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import app.city.ResponseLogger
import com.ok.intl.feature.main.screen.more.CateItem
import com.ok.intl.feature.main.screen.more.CategoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import ui.state.CategoriesFailed
import ui.state.LoadedState
import ui.state.LoadingState

internal class LoadRootCategories(private val viewModel: CategoryListViewModel) {
    suspend operator fun invoke() {
        // The flag is false here, unlike the true used by LoadChildCategories; every handled
        // outcome replaces the state with LoadedState or CategoriesFailed.
        viewModel.loadingState.value = LoadingState(false)
        val client = AppServices.loggerFactory.getConfig()
        val response = client.send(
            ApiRequest(
                url = "/bff/getCatesByParentId",
                method = HttpMethod.GET,
                params = mapOf("parentId" to "0")
            )
        )
        val result: ApiResult<CategoryData> = when {
            response.httpStatusCode in 200 until 300 -> {
                if (TextUtils.isEmpty(response.data)) {
                    ErrorResult("data is null", response.httpStatusCode, IllegalArgumentException("data is null"))
                } else {
                    AppServices.cityNavigator.log(
                        "WBResponse",
                        null,
                        ResponseLogger(response, 12)
                    )
                    try {
                        val parsed = withContext(Dispatchers.IO) {
                            DecodeRootCategories(response).invoke()
                        }
                        SuccessResult(parsed)
                    } catch (e: SerializationException) {
                        ErrorResult("JSON parsing failed", response.httpStatusCode, e)
                    } catch (e: IllegalArgumentException) {
                        ErrorResult("Invalid JSON format", response.httpStatusCode, e)
                    }
                }
            }
            else -> {
                ErrorResult(
                    response.data?.takeIf { it.isNotBlank() }
                        ?: """{"responseCode":${response.httpStatusCode}}""",
                    response.httpStatusCode,
                    response.throwable
                )
            }
        }

        if (result is SuccessResult) {
            val categoryData = result.value
            when (categoryData.responseCode) {
                // This is the same responseCode check against viewModel.pageSize as in the child
                // loader.
                viewModel.pageSize -> {
                    // With five entries, the root gets the other four as children and
                    // childrenCount 4. Null or empty data gives root "0" with no children.
                    val root = categoryData.data?.firstOrNull() ?: CateItem(categoryId = "0")
                    val children = categoryData.data?.drop(1) ?: emptyList()
                    // childrenCount is recomputed from the list that is kept, overriding whatever
                    // count the first item carried.
                    viewModel.rootItem = root.copy(childrenCount = children.size, children = children)
                    viewModel.updateBreadcrumbs(viewModel.rootItem)
                    viewModel.loadingState.value = LoadedState
                    // Tracking is launched separately, so loadCategoryById below does not wait for
                    // the analytics call.
                    viewModel.viewModelScope.launch {
                        TrackMoreShow().invoke()
                    }
                    // This uses the rebuilt root's id, which is "0" when the fallback root was
                    // used.
                    viewModel.loadCategoryById(viewModel.rootItem.categoryId)
                }
                else -> {
                    viewModel.loadingState.value = CategoriesFailed(null)
                }
            }
        }
        // Unlike the child loader, the failure state is set directly, with no launch and no
        // message.
        if (result is ErrorResult) {
            viewModel.loadingState.value = CategoriesFailed(null)
        }
    }
}
