/*
 * Gives callers that pass a Composer explicitly the lifecycle owner composition local and a
 * lifecycle-aware StateFlow collector.
 */
package lifecycle

// Lifecycle-compose library API (LocalLifecycleOwner, collectAsStateWithLifecycle) under the names the app's files use.

import androidx.lifecycle.compose.collectAsStateWithLifecycle

object LifecycleLocals {
    @JvmStatic
    val LOCAL_OWNER: androidx.compose.runtime.ProvidableCompositionLocal<androidx.lifecycle.LifecycleOwner>
        get() = androidx.lifecycle.compose.LocalLifecycleOwner
}

object ComposeUtils {
    /**
     * Runs collectAsStateWithLifecycle in the caller's composition with 0 changed bits. The State
     * starts at the flow's current value and is updated while the lifecycle is at least STARTED.
     */
    @JvmStatic
    fun <T> collectWithLifecycle(
        flow: kotlinx.coroutines.flow.StateFlow<T>,
        composer: androidx.compose.runtime.Composer,
    ): androidx.compose.runtime.State<T> =
        (@androidx.compose.runtime.Composable { flow.collectAsStateWithLifecycle() }
            as (androidx.compose.runtime.Composer, Int) -> androidx.compose.runtime.State<T>)(composer, 0)
}
