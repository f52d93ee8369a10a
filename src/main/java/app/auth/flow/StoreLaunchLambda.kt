/*
 * Coroutine body, typed as a lambda with a scope receiver, that observes scroll state via
 * snapshotFlow, drops consecutive duplicates, and passes each change to a ScrollCollector holding
 * the operation and result state. It suspends until the scope is cancelled.
 */
package app.auth.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.util.ScrollHolder
import collectors.ScrollCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class StoreLaunchLambda(
    private val onDataFlow: ScrollHolder,
    private val operation: (Any?) -> Unit,
    private val result: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) =
        snapshotFlow(ScrollStateReader(onDataFlow, 0)).distinctUntilChanged().collect(ScrollCollector(operation, onDataFlow, result, 6))
}
