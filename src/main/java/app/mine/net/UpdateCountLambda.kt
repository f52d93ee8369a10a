/*
 * Stores each emitted post total as text in the body state, so 12 becomes "12" and a null payload
 * becomes "0".
 */
package app.mine.net

import com.ok.intl.feature.main.data.ResponseCombination
import kotlinx.coroutines.flow.update

internal class UpdateCountLambda(
    private val viewModel: MineViewModel
) : suspend (ResponseCombination<*>) -> Unit {
    override suspend fun invoke(value: ResponseCombination<*>) {
        viewModel.bodyState.update {
            it.copy(postCount = (value.data as Int? ?: 0).toString())
        }
    }
}
