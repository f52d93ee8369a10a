/*
 * Fetches the direct children of one category, with excludeSelf set to "1", and merges them into
 * the view model's category tree. The response first becomes an ApiResult. A 2xx status with a
 * non-empty body is decoded on Dispatchers.IO by DecodeChildCategories. Empty bodies, decode
 * failures and non-2xx statuses become ErrorResults. On success with the expected responseCode,
 * the fetched children replace the old ones under parentId inside rootItem. Breadcrumbs are then
 * updated and the parent category is loaded by id. Otherwise the category_load_failed message is
 * shown through messageNotifier.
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
import com.ok.intl.R
import com.ok.intl.feature.main.screen.more.CateItem
import com.ok.intl.feature.main.screen.more.CategoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import ui.state.LoadingFinished
import ui.state.LoadingState

/**
 * 加载子分类。
 */
internal class LoadChildCategories(
    private val viewModel: CategoryListViewModel,
    private val categoryItem: CateItem,
) {
    suspend operator fun invoke() {
        // Loading starts with the flag true; both the success and error branches below reset it to
        // LoadingFinished.
        viewModel.loadingState.value = LoadingState(true)
        val client = AppServices.loggerFactory.getConfig()
        val parentId = categoryItem.categoryId
        val response = client.send(
            ApiRequest(
                url = "/bff/getCatesByParentId",
                method = HttpMethod.GET,
                params = mapOf("parentId" to parentId, "excludeSelf" to "1")
            )
        )
        val result: ApiResult<CategoryData> = when {
            // Only statuses 200 to 299 are decoded; for example, a 204 with an empty body becomes
            // the "data is null" error.
            response.httpStatusCode in 200 until 300 -> {
                if (TextUtils.isEmpty(response.data)) {
                    ErrorResult("data is null", response.httpStatusCode, IllegalArgumentException("data is null"))
                } else {
                    AppServices.cityNavigator.log(
                        "WBResponse",
                        null,
                        ResponseLogger(response, 11)
                    )
                    try {
                        // Decoding runs on Dispatchers.IO, and withContext resumes on the caller's
                        // context afterwards, so the view model is updated there; exception types
                        // other than the two caught below propagate out of invoke.
                        val parsed = withContext(Dispatchers.IO) {
                            DecodeChildCategories(response).invoke()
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
                // For non-2xx statuses the message is the body when it is not blank; otherwise it
                // is a small JSON string, for example {"responseCode":500} for a 500 with a blank
                // body.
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
            // The tree is changed only when responseCode equals viewModel.pageSize; any other
            // value shows the failure message but still ends loading.
            when (categoryData.responseCode) {
                viewModel.pageSize -> {
                    val data = categoryData.data
                    // A null data list leaves the tree, the breadcrumbs and the selected category
                    // untouched.
                    if (data != null) {
                        val newCurrent = categoryItem.copy(children = data)
                        val currentRoot = viewModel.rootItem
                        // withChildrenReplaced comes from CategoryListViewModel's companion, which
                        // with(...) brings into scope; it is applied to every top-level child, and
                        // a root with null children stays null.
                        val updatedRootChildren = currentRoot.children?.map { item ->
                            with(CategoryListViewModel) { item.withChildrenReplaced(parentId, data) }
                        }
                        // rootItem is replaced by a copy, not mutated, before updateBreadcrumbs
                        // and loadCategoryById run.
                        viewModel.rootItem = currentRoot.copy(children = updatedRootChildren)
                        viewModel.updateBreadcrumbs(newCurrent)
                        viewModel.loadCategoryById(parentId)
                    }
                }
                else -> {
                    viewModel.viewModelScope.launch {
                        AppServices.messageNotifier.showResource(R.string.category_load_failed)
                    }
                }
            }
            // Reached only on success; an ErrorResult ends loading below.
            viewModel.loadingState.value = LoadingFinished
        }
        if (result is ErrorResult) {
            // Both the state reset and the message run in a newly launched viewModelScope
            // coroutine, so they happen when that coroutine runs, not inline as on the success
            // path.
            viewModel.viewModelScope.launch {
                viewModel.loadingState.value = LoadingFinished
                AppServices.messageNotifier.showResource(R.string.category_load_failed)
            }
        }
    }
}
