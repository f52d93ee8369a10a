package app.more.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch9.LambdaDispatcher
import com.ok.intl.R
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel
import ui.state.CategoriesFailed
import ui.state.LoadingState

/**
 * The `core/allCategory` page: the category tree of [CategoryListViewModel], one level at a time.
 * The breadcrumbs lead back up; a category with children opens them, a leaf opens the RN result
 * list (ResultListPage) through the router. The search entry opens the RN search page.
 */
class PlaceholderItem(path: String) : SerializableRoute<Unit>(path) {
    @Composable
    override fun Content(pathName: String, params: Unit?, commonParams: CommonParams) {
        val viewModel = koinViewModel<CategoryListViewModel>()
        val state = viewModel.uiStateFlow.collectAsState()
        val loading by viewModel.loadingState.collectAsState()
        val scope = rememberCoroutineScope()
        Column {
            Text(stringResource(R.string.category_search), Modifier.fillMaxWidth().clickable {
                scope.launch { TrackSearchClick()() }
                scope.launch(block = StartupSyncLambda())
            }.padding(16.dp))
            Text(stringResource(R.string.category_all), Modifier.padding(16.dp))
            when (loading) {
                is LoadingState -> Text(stringResource(R.string.category_loading), Modifier.padding(16.dp))
                is CategoriesFailed -> Text(stringResource(R.string.category_load_failed), Modifier.padding(16.dp))
                else -> {}
            }
            // The breadcrumbs, the shown level's title and its categories (LambdaDispatcher kind 20).
            LazyColumn { LambdaDispatcher(20, state, viewModel)(this) }
        }
    }
}
