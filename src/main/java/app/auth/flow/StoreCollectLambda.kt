/*
 * Coroutine body that watches scroll state through snapshotFlow and hands each new value to a
 * collector bound to the result flag, view model and context. snapshotFlow emits only when the
 * value it reads changes, and collect suspends until the scope is cancelled.
 */
package app.auth.flow

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.coroutine.internal.CoroutineContextHolder
import app.media3.MediaPickerViewModel
import app.util.ScrollHolder
import kotlinx.coroutines.CoroutineScope

internal class StoreCollectLambda(
    private val onDataFlow: ScrollHolder,
    private val result: MutableState<Boolean>,
    private val viewModel: MediaPickerViewModel,
    private val contextHolder: CoroutineContextHolder,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) =
        snapshotFlow(ScrollStateReader(onDataFlow, 2)).collect(ScrollPositionCollector(result, viewModel, contextHolder, context, 0))
}
