package photoviewer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

/** The bottom pop-up the test dialog page (app/flow3/SerializedComposableDestination) is drawn in. */
object WBRNPhotoViewerManager {
    /**
     * Draws [content] at the bottom of the screen over a dimmed page. A tap on the dimmed page or
     * back calls [onDismiss], and so does [dismissed] turning true.
     */
    @Composable
    fun bind(modifier: Modifier?, dismissed: Boolean, onDismiss: () -> Unit, content: @Composable BoxScope.() -> Unit) {
        LaunchedEffect(dismissed) { if (dismissed) onDismiss() }
        BackHandler(onBack = onDismiss)
        Box(
            (modifier ?: Modifier).fillMaxSize().background(Color.Black.copy(alpha = 0.45f)).clickable(onClick = onDismiss),
            contentAlignment = Alignment.BottomCenter,
            content = { Box(Modifier.pointerInput(Unit) { detectTapGestures { } }, content = content) }
        )
    }
}
