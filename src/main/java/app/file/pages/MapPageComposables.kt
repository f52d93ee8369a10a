/*
 * Draws the home tabs page by handing the view model's pages and the selected tab's route to
 * HomePages.
 */
package app.file.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.home.HomeTabsViewModel
import app.home.HomePages
import app.screenstate.ScreenStateHolder

/** The home tabs page's column (app/talk/compose/ScreenContentLambda kind 1): the selected tab's page (app.home.HomePages). */
object MapPageComposables {
    /**
     * Reads selectedTabState through collectAsState, so changing tabs recomposes this call with
     * the new route. The holder, extra and listState parameters are not used.
     */
    @Composable
    fun ColumnLayoutFactory(viewModel: HomeTabsViewModel, holder: ScreenStateHolder, extra: Any?, listState: LazyListState) =
        HomePages(viewModel.pages, viewModel.selectedTabState.collectAsState().value.route, Modifier)
}
