/*
 * Ends the picker's wait step. With a selected index of 0 or more, it selects that country in a
 * separate coroutine. Otherwise it submits through the resource provider and clears the list.
 * Either way the index is reset and enabled goes from false to true.
 */
package app.chat.dialog

import androidx.lifecycle.viewModelScope
import app.AppServices
import kotlinx.coroutines.launch

/**
 * 已有选中项时处理该选中项，否则执行路由动作并清空列表数据，
 * 最后恢复可用状态
 */
class RegionWaitAction(private val viewModel: CountryViewModel) {
    suspend fun run() {
        if ((viewModel.selectedIndex.value ?: -1) >= 0) {
            val value = viewModel.selectedIndex.value ?: -1
            // The index is copied first because the launched coroutine may run after the index is
            // set to null below.
            viewModel.viewModelScope.launch {
                viewModel.selectCountry(value)
            }
            viewModel.selectedIndex.value = null
            viewModel.enabled.compareAndSet(false, true)
        } else {
            AppServices.resourceProvider.submit()
            viewModel.countryModel.value = null
            viewModel.selectedIndex.value = null
            viewModel.enabled.compareAndSet(false, true)
        }
    }
}

/** The action as the coroutine block the country picker launches (app/dispatch9/LambdaDispatcher kind 13). */
@Suppress("UNUSED_PARAMETER")
fun RegionWaitAction(viewModel: CountryViewModel, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { RegionWaitAction(viewModel).run() }
