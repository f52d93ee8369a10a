/*
 * Marks the country state as loading, then asks the server for the children of one city.
 */
package app.chat.startup

import childlist.ChildListCallbacks
import com.ok.intl.feature.city.repo.CityApiBean
import app.api.HttpMethod
import ui.state.LoadingState

internal suspend fun loadChildrenSuspend(viewModel: CitySelectViewModel, cityBean: CityApiBean?) {
    val countryFlow = viewModel.countryFlow
    // The compare-and-set retry keeps the other fields written by concurrent updates and changes
    // only loadState.
    do {
        val old = countryFlow.value
    } while (!countryFlow.compareAndSet(old, old.copy(loadState = LoadingState(false))))
    // parentId falls back to "0" when the bean or its localId is null, so a null bean loads the
    // top level.
    viewModel.cityRepository.fetchCities("/smartProbe/api/local/children", hashMapOf("parentId" to (cityBean?.localId ?: "0")), HttpMethod.GET, ChildListCallbacks(11, viewModel, cityBean), LoadErrorLambda.loadFailure(viewModel))
}
