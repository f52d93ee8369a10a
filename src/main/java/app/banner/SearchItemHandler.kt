/*
 * Used as a (String) -> Unit callback, each call launches SignalWaitLambda in the owner's
 * viewModelScope, so the work is cancelled when that view model is cleared.
 */
package app.banner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 搜索项目回调
 */
class SearchItemHandler(
    private val owner: UpdateViewModel,
    private val variant: Int
) : (String) -> Unit {

    ///////////////////////////////////////////////////////////////////////////
    // 执行回调动作，传入搜索项
    ///////////////////////////////////////////////////////////////////////////
    override fun invoke(searchItem: String) {
        // 两种回调的处理相同：在 ViewModel 作用域中启动协程
        when (variant) {
            // launch returns at once, and both branches start the same task.
            0 -> owner.viewModelScope.launch {
                SignalWaitLambda().invoke()
            }
            else -> owner.viewModelScope.launch {
                SignalWaitLambda().invoke()
            }
        }
    }


}
