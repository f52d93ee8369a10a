package android.support.v4.media.session

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

// The home stream section's title (written from its caller, com/ok/intl/feature/main/screen/home/ui/stream/HomeStream.kt).

/** A stream section's title line: bold 16 sp text. */
@Composable
fun r(title: String) = Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)

/** An area code as the profile editor shows it: "+" and the code, 16 sp. */
@Composable
fun areaCodeText(areaCode: String) = Text("+$areaCode", fontSize = 16.sp)

// The picker tile's select mark (written from its caller, app/ui/util/ViewHelpers.kt ImagePickerItem).

/** A round mark at the tile's top end, filled when [item] is selected and named by its path; a tap runs [onClick]. */
@Composable
fun w(item: app.gallery.ImageItem, state: androidx.compose.runtime.State<app.media3.ImagePickerState>, onClick: () -> Unit) {
    val selected = state.value.selectedImages.any { it.filePath == item.filePath }
    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier.size(100.dp).padding(4.dp),
        contentAlignment = androidx.compose.ui.Alignment.TopEnd,
    ) {
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier.size(22.dp)
                .background(if (selected) androidx.compose.ui.graphics.Color(0xFFFF552E) else androidx.compose.ui.graphics.Color(0x66000000), androidx.compose.foundation.shape.CircleShape)
                .border(1.dp, androidx.compose.ui.graphics.Color.White, androidx.compose.foundation.shape.CircleShape)
                .clickable(onClick = onClick)
                .semantics { contentDescription = item.filePath.orEmpty() },
        )
    }
}
