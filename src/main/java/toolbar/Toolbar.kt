package toolbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime

// The code stage's top parts under the names chat/ChatComposables.kt's ScreenWithNavigation uses.

/** The back and close bar (app/ui/common/LoginTopBar), with an optional [title]. */
@Composable
fun ToolbarHelper(onBack: () -> Unit, onClose: () -> Unit, title: String?) =
    app.ui.common.LoginTopBar(onBack, onClose, title)

/** The page's heading [text], [topPadding] dp below the bar. */
@Composable
fun ToolbarTitleSection(text: String, topPadding: Int) {
    Text(text, Modifier.padding(top = topPadding.dp), fontSize = 24.sp)
}

/** While the keyboard opens, the page scrolls to its end, so the focused field and the button stay in view. */
@Composable
fun SetupDialogEffects(state: ScrollState) {
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    LaunchedEffect(imeBottom) { if (imeBottom > 0) state.animateScrollTo(state.maxValue) }
}
