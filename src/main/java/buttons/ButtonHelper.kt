package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The page's full-width main button (chat/ChatComposables.kt's ScreenWithNavigation). */
@Composable
fun ButtonHelper(modifier: Modifier, text: String, enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled) { Text(text) }
}
