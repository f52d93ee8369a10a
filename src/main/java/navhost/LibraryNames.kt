/*
 * Lets code that holds a Composer draw a navigation back-stack entry. ProvideAppLocals wraps
 * content in the entry's owners and saved state. EntryContent invokes the content lambda of the
 * entry's ComposeNavigator destination with the animation scope and the entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package navhost

// Navigation-compose library API (NavBackStackEntry.LocalOwnersProvider) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.compose.LocalOwnersProvider

object EntryLocals {
    @JvmStatic
    fun ProvideAppLocals(
        entry: androidx.navigation.NavBackStackEntry,
        saveableStateHolder: androidx.compose.runtime.saveable.SaveableStateHolder,
        content: Any,
        composer: Composer,
        changed: Int,
    ) {
        (@Composable { entry.LocalOwnersProvider(saveableStateHolder, content as @Composable () -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** NavHost's entry content: the entry's destination drawn in the AnimatedContent [scope] ([kind] is always 8 here). */
class EntryContent(val kind: Int, val entry: androidx.navigation.NavBackStackEntry, val scope: androidx.compose.animation.AnimatedContentScope) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal to 2 mean the inputs are unchanged. For example, with
        // changed = 2 and a skipping composer the group is skipped, while changed = 0 always
        // draws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ((entry.destination as androidx.navigation.compose.ComposeNavigator.Destination).content as Any
                as Function4<Any, Any, Composer, Int, Unit>)(scope, entry, composer, 0)
        }
    }
}
