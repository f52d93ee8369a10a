/*
 * Loads map page data through the view model's repository and keeps it in lastResult. A null
 * result sets a failed loading state. Otherwise loading is marked done, the title and question go
 * into uiState, item 0 is selected and the float buttons are set.
 */
package app.map3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.state.CategoriesFailed
import ui.state.LoadedState

// 地图界面: 加载界面数据
class MapPageLoadAction(private val viewModel: MapViewModel): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.run {
            lastResult = repository.load()
            if (lastResult == null) {
                loadingState.value = CategoriesFailed(null)
            } else {
                loadingState.value = LoadedState
                // The result is copied to a local because a mutable property cannot be smart-cast.
                val result = lastResult
                if (result != null) {
                    uiState.update {
                        it.copy(
                            titleData = result.titleBean,
                            questionData = result.bottomMenu.question
                        )
                    }
                }
                selectItem(0)
                uiState.update {
                    it.copy(
                        floatBtnData = lastResult?.floatBtnData
                    )
                }
            }
        }
    }
}
