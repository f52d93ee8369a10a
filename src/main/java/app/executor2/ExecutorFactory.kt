/*
 * Maps an integer kind to a qualifier class and gets the Executor registered under that qualifier
 * from the container. It passes that Executor to CoroutineBuilders.fromExecutor and returns the
 * result. The companion holds one shared factory for each kind from 0 to 3.
 */
package app.executor2

import app.components.ConditionCheck
import app.components.MapPageDataSource
import app.notify.CoroutineBuilders
import app.qualifiers.InitialUiState
import app.qualifiers.MultipleSitesState
import app.qualifiers.NoSiteState
import app.qualifiers.SingleSiteState
import app.reaction.ComponentContainer
import java.util.concurrent.Executor

class ExecutorFactory(val kind: Int) : ConditionCheck {

    /**
     * Any kind other than 0, 1 or 2, including negative ones, falls through to SingleSiteState.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            // The cast throws ClassCastException if the container returns something that is not an
            // Executor.
            0 -> CoroutineBuilders.fromExecutor(container.get(MapPageDataSource(NoSiteState::class.java,       Executor::class.java)) as Executor)
            1 -> CoroutineBuilders.fromExecutor(container.get(MapPageDataSource(InitialUiState::class.java,   Executor::class.java)) as Executor)
            2 -> CoroutineBuilders.fromExecutor(container.get(MapPageDataSource(MultipleSitesState::class.java, Executor::class.java)) as Executor)
            else -> CoroutineBuilders.fromExecutor(container.get(MapPageDataSource(SingleSiteState::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        val BLOCKING_EXECUTOR    = ExecutorFactory(0)
        val LIGHTWEIGHT_EXECUTOR = ExecutorFactory(1)
        val BACKGROUND_EXECUTOR  = ExecutorFactory(2)
        /**
         * Kind 3 reaches the else branch, so UI_EXECUTOR resolves the SingleSiteState executor.
         */
        val UI_EXECUTOR          = ExecutorFactory(3)
    }
}
