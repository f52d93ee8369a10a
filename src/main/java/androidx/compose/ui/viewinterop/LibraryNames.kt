/*
 * Lets Java callers place an Android View in a composition by running AndroidView inside a
 * composable lambda on the caller's composer.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.viewinterop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object a_2 {
    /** AndroidView(factory, modifier, update), lowered with its $default mask (4 = update). */
    @JvmStatic fun a(factory: Function1<*, *>, modifier: androidx.compose.ui.Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) =
        (@Composable {
            // A null modifier falls back to the empty Modifier and a null update to a no-op,
            // matching AndroidView's own defaults.
            AndroidView(factory as (android.content.Context) -> android.view.View, modifier ?: androidx.compose.ui.Modifier, (update ?: { _: android.view.View -> }) as (android.view.View) -> Unit)
        } as (Composer, Int) -> Unit)(composer, 1)
}
