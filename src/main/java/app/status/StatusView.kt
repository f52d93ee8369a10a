/*
 * Renders the current status in a full-size box as either a loading animation or a localized
 * message, one for each state. Indicator wraps ShowStatus for callers that pass a Composer
 * directly, and uses a plain Modifier in place of null.
 */
package app.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import loading.LoadingAnimation
import com.ok.intl.R

abstract class StatusView {

    companion object {

        /**
         * Shared by every text branch, so all messages look the same.
         */
        val textStyle = TextStyle(color = Color.c, fontSize = 15.sp, fontWeight = FontWeight.k0)

        @Composable
        fun ShowStatus(progress: Float, state: StatusState, modifier: Modifier = Modifier) {

            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.e) {
                when (state) {
                    // The Idle text depends on progress: below 1 it uses status_idle_menu, and at
                    // 1 or more it uses status_idle.
                    Idle -> Text(text = if (progress < 1F) stringResource(R.string.status_idle_menu) else stringResource(R.string.status_idle), style = textStyle)

                    // Only the Loading state shows an animation instead of text.
                    Loading -> LoadingAnimation(Modifier.fillMaxSize())

                    // Success and Failure come from true and false results in
                    // StatusController.updateState.
                    Success -> Text(text = stringResource(R.string.status_success), style = textStyle)

                    Failure -> Text(text = stringResource(R.string.status_failure), style = textStyle)

                    // NoData comes from a null result there.
                    NoData -> Text(text = stringResource(R.string.status_no_data), style = textStyle)
                }
            }
        }

        /** [ShowStatus] in lowered form, as app/connect/ComposeLambda kind 2 (the pull status) calls it. */
        @Suppress("UNCHECKED_CAST")
        fun Indicator(progress: Float, state: StatusState, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
            (@Composable { ShowStatus(progress, state, modifier ?: Modifier) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }
}
