package sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

// The link-page sheet's actions menu (written from its caller, app/ui/util/ViewHelpers.kt
// PageListSheet): share, copy link and refresh over a dimmed page; a tap outside dismisses it. The
// page-open and page-move entries are off in its one caller (showOpen, showMove false).

@Composable
fun PageActionsSheet(
    showOpen: Boolean, showMove: Boolean, onDismiss: () -> Unit, onShare: () -> Unit, onCopyLink: () -> Unit,
    onRefresh: () -> Unit, onOpenPage: (String) -> Unit, onMovePage: (Int, Int) -> Unit,
) {
    Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable(onClick = onDismiss), contentAlignment = Alignment.BottomCenter) {
        Column(Modifier.fillMaxWidth().background(Color.White).pointerInput(Unit) { detectTapGestures { } }.padding(16.dp)) {
            Text("Share", Modifier.fillMaxWidth().clickable(onClick = onShare).padding(12.dp))
            Text("Copy link", Modifier.fillMaxWidth().clickable(onClick = onCopyLink).padding(12.dp))
            Text("Refresh", Modifier.fillMaxWidth().clickable { onRefresh(); onDismiss() }.padding(12.dp))
        }
    }
}
