package pickerui

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.sp
import app.gallery.ImageItem

// The picker tile's badge and the link row's arrow (written from their callers,
// app/ui/util/ViewHelpers.kt ImagePickerItem and LinkRow).

/** A video tile's badge: its length as m:ss. */
@Composable
fun SelectedBadge(context: Context, item: ImageItem, modifier: Modifier) {
    val seconds = item.duration / 1000
    Text("%d:%02d".format(seconds / 60, seconds % 60), modifier, Color.White, 11.sp)
}

/** The forward arrow (material's KeyboardArrowRight). */
fun forwardArrowIcon(): ImageVector = Icons.Filled.KeyboardArrowRight
