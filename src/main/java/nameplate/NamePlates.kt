/*
 * Draws a KickState's name centred in a full-size box, as a static method that takes the Composer
 * explicitly.
 */
@file:Suppress("UNCHECKED_CAST")

package nameplate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kick.KickState

object NamePlates {
    /** The state's name in the middle of the page (ComposeSwitchLambda kind 10). */
    @JvmStatic fun FloatingCenterNamePlate(state: KickState?, modifier: Modifier?, composer: Composer, changed: Int) =
        (@Composable {
            // A null state or name shows an empty Text, and a null modifier falls back to the
            // empty Modifier before fillMaxSize.
            Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) { Text(state?.name.orEmpty()) }
        } as (Composer, Int) -> Unit)(composer, 1)
}
