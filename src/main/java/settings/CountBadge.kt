/*
 * Draws a small red circular badge showing a white count, capped at "99+". It draws nothing at all
 * when the count is null.
 */
package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A settings entry's unread count in a red circle; none for a null count. */
@Composable
fun CountBadge(count: Int?) {
    // Returning before any layout means a null count reserves no space.
    if (count == null) return
    // The 16dp minimum keeps one digit round, and the horizontal padding lets "99+" stretch the
    // circle into a pill.
    Box(Modifier.defaultMinSize(16.dp, 16.dp).background(Color(0xFFFF3B30), CircleShape).padding(horizontal = 4.dp), contentAlignment = Alignment.Center) {
        // For example, 7 shows "7", 99 shows "99" and 150 shows "99+". Zero and negative numbers
        // are shown as they are.
        Text(if (count > 99) "99+" else count.toString(), color = Color.White, fontSize = 10.sp)
    }
}
