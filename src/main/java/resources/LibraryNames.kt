/*
 * Wraps Compose's stringResource and painterResource in static functions that take an explicit
 * Composer. Each one builds a composable lambda, casts it to its lowered (Composer, Int) form and
 * calls it at once, so it has to run inside a composition. ParcelWriter, StringResources.string
 * and the three painter objects repeat the same two calls under different names.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package resources

// These are the Compose UI library's resource API (strings, painters) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object ParcelWriter {
    /**
     * The string wrappers always pass 0 as the changed flags, while the painter wrappers pass on
     * the caller's.
     */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String =
        (@Composable { androidx.compose.ui.res.stringResource(id) } as (Composer, Int) -> String)(composer, 0)
}

object StringResources {
    @JvmStatic fun string(id: Int, composer: Composer): String =
        (@Composable { androidx.compose.ui.res.stringResource(id) } as (Composer, Int) -> String)(composer, 0)
    /**
     * The cast to Array<out Any> lets args be spread as the format arguments of the string.
     */
    @JvmStatic fun formatted(id: Int, args: Array<Any?>, composer: Composer): String =
        (@Composable { androidx.compose.ui.res.stringResource(id, *(args as Array<out Any>)) } as (Composer, Int) -> String)(composer, 0)
}

object OScrollContent {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        (@Composable { androidx.compose.ui.res.painterResource(id) } as (Composer, Int) -> Painter)(composer, changed)
}

object PainterLoader {
    @JvmStatic fun load(id: Int, composer: Composer, changed: Int): Painter =
        (@Composable { androidx.compose.ui.res.painterResource(id) } as (Composer, Int) -> Painter)(composer, changed)
}

object Painters {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter =
        (@Composable { androidx.compose.ui.res.painterResource(id) } as (Composer, Int) -> Painter)(composer, changed)
}
