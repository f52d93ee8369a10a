/*
 * Runs Compose library composables from plain functions that take a Composer. Each one wraps the
 * call in a @Composable lambda, casts it to its lowered (Composer, Int) form and invokes it with
 * the caller's composer.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collectors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object Collectors {
    /**
     * A StateFlow always has a current value, so the State starts with it and stays non-null.
     */
    @JvmStatic fun <T> collectWithLifecycle(flow: StateFlow<T>, composer: Composer): State<T> =
        (@Composable { flow.collectAsStateWithLifecycle() } as (Composer, Int) -> State<T>)(composer, 0)

    /**
     * A plain Flow has no current value, so the State holds null until the flow first emits.
     */
    @JvmStatic fun <T> collectWithLifecycle(flow: Flow<T>, composer: Composer): State<T?> =
        (@Composable { flow.collectAsStateWithLifecycle(null) } as (Composer, Int) -> State<T?>)(composer, 0)

    /** The home header's background image. */
    @JvmStatic fun HeaderImage(header: home.HeaderData, placeholder: Any?, error: Any?, modifier: Modifier, composer: Composer, changed: Int) =
        (@Composable { coil.compose.AsyncImage(header.backgroundImage, null, modifier) } as (Composer, Int) -> Unit)(composer, 1)
}
