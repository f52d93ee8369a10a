/*
 * Adapts Compose's popup to the names the app calls, and adds a bottom sheet dialog. Popups.popup
 * takes an untyped content lambda, a packed Long offset and an explicit composer, then runs the
 * library Popup in that composition. BottomDialog draws a dimmed full-screen layer with a white,
 * top-rounded sheet at its bottom.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package popup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

// These are the Compose UI library's popup API under the names the app's files use.

typealias PopupProperties = androidx.compose.ui.window.PopupProperties

object Popups {
    /**
     * The wrapping composable is cast to its (Composer, Int) form and invoked with the caller's
     * composer and changed flags. When properties is null, default PopupProperties are used.
     */
    @JvmStatic fun popup(
        alignment: androidx.compose.ui.Alignment,
        offset: Long,
        onDismissRequest: Function0<*>?,
        properties: androidx.compose.ui.window.PopupProperties?,
        content: Function2<*, *, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = (@androidx.compose.runtime.Composable {
        // IntOffset(offset) unpacks the Long into x and y pixels. The casts require
        // onDismissRequest to take no arguments and content to be a no-argument composable.
        androidx.compose.ui.window.Popup(
            alignment,
            androidx.compose.ui.unit.IntOffset(offset),
            onDismissRequest as (() -> Unit)?,
            properties ?: androidx.compose.ui.window.PopupProperties(),
            content as @androidx.compose.runtime.Composable () -> Unit,
        )
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

/** A sheet at the bottom over a dimmed page; a tap on the dimmed part calls [onDismissRequest]. */
@androidx.compose.runtime.Composable
fun BottomDialog(onDismissRequest: () -> Unit, content: @androidx.compose.runtime.Composable () -> Unit) {
    // The scrim is black at alpha 0x99, about 60% opaque. Tapping it calls onDismissRequest and
    // shows no ripple, because the indication is null.
    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color(0x99000000))
            .clickable(remember { MutableInteractionSource() }, null, onClick = onDismissRequest),
        contentAlignment = androidx.compose.ui.Alignment.BottomCenter
    ) {
        // The sheet's empty click handler consumes taps inside the sheet, so they never reach the
        // scrim and dismiss it.
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier.fillMaxWidth()
                .background(androidx.compose.ui.graphics.Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .clickable(remember { MutableInteractionSource() }, null) {}
        ) { content() }
    }
}
