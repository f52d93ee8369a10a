/*
 * Holds composable helpers that take the Composer explicitly. These are a ticker that cycles
 * through a list on a timer, a fixed "Invite" entry that ignores its view model, and a string
 * lookup that forwards to strings.StringResources.
 */
@file:Suppress("UNCHECKED_CAST")

package shared

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import invite.InviteViewModel
import kotlinx.coroutines.delay
import ticker.TickerConfig

object SharedUi {
    /** Shows [items] one at a time, the next after the config's interval (ComposeSwitchLambda kind 7). */
    @JvmStatic fun TickerView(modifier: Modifier, scale: ContentScale, items: List<*>, a: Any?, b: Any?, c: Any?, config: TickerConfig?, composer: Composer, changed: Int) =
        (@Composable {
            // The index survives recomposition, starts at 0 and is not reset when the list
            // changes.
            val index = remember { mutableIntStateOf(0) }
            // A new list cancels the loop and starts a fresh one. Leaving the composition cancels
            // it too.
            LaunchedEffect(items) {
                // Lists of zero or one item never tick.
                while (items.size > 1) {
                    // Without a config, each item stays for 3000 ms.
                    delay(config?.intervalMillis ?: 3000L)
                    // The index wraps around, so three items go 0, 1, 2, 0. A stale index 5 on a
                    // new three-item list becomes (5+1)%3 = 0 on the next tick.
                    index.intValue = (index.intValue + 1) % items.size
                }
            }
            // With getOrNull, an empty list or an index past a shorter new list shows nothing
            // rather than failing. Each item is shown by its toString.
            Box(modifier) { items.getOrNull(index.intValue)?.let { Text(it.toString()) } }
        } as (Composer, Int) -> Unit)(composer, 1)

    /** The invite cell's entrance (ComposeSwitchLambda kind 9). */
    @JvmStatic fun InviteCellEntranceView(viewModel: InviteViewModel?, modifier: Modifier?, composer: Composer, changed: Int) =
        (@Composable { Box(modifier ?: Modifier) { Text("Invite") } } as (Composer, Int) -> Unit)(composer, 1)

    /** stringResource(id) */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = strings.StringResources.stringResource(id, composer)
}
