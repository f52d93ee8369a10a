/*
 * Two Compose helpers called as static methods with the composer passed in by hand.
 * clickableNoIndication uses composed to remember one interaction source and passes a null
 * indication, so the click shows no ripple. ReferralEntranceView casts a composable lambda to
 * (Composer, Int) -> Unit and calls it with the caller's composer.
 */
@file:Suppress("UNCHECKED_CAST")

package ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import referral.ReferralViewModel
import scope.ThemeConfig

object UiExtensions {
    /** Modifier.clickable without a ripple. */
    @JvmStatic fun clickableNoIndication(modifier: Modifier, delay: Long, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.composed { clickable(remember { MutableInteractionSource() }, null) { onClick() } }

    /** The referral page's entrance: its title, light or dark as the theme is. */
    @JvmStatic fun ReferralEntranceView(viewModel: ReferralViewModel, modifier: Modifier?, config: ThemeConfig, composer: Composer, changed: Int) =
        (@Composable {
            // collectAsState redraws the title each time uiState emits.
            val state by viewModel.uiState.collectAsState()
            // A null title shows as empty text, a null modifier becomes the plain Modifier, and
            // dark themes get white text while others get black.
            Text(state.entrance.title.orEmpty(), modifier ?: Modifier, color = if (config.isDark) Color.White else Color.Black)
        } as (Composer, Int) -> Unit)(composer, 1)
}
