package indicators

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A request's outcome [message] at the page's foot; a tap on it calls [onClick] (the page then drops it). [progress] is not drawn. */
@Composable
fun APIStatusIndicator(message: String, progress: Int, onClick: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Text(message, Modifier.clickable(onClick = onClick).padding(16.dp))
    }
}

/** The top of chat/ChatComposables.kt's SkeletonList; the tree names nothing drawn there. */
@Composable
fun Indicators() {
}
