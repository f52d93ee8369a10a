package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import styles.StyleKit

/** The page's full-width main button (chat/ChatComposables.kt's ScreenWithNavigation): styles.StyleKit.PrimaryButton. */
@Composable
fun ButtonHelper(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Unit) =
    StyleKit.PrimaryButton(0, currentComposer, modifier, text, onClick, enabled)
