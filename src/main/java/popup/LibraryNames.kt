@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package popup

// These are the Compose UI library's popup API under the names the app's files use.

typealias PopupProperties = androidx.compose.ui.window.PopupProperties

object Popups {
    @JvmStatic fun popup(
        alignment: androidx.compose.ui.Alignment,
        offset: Long,
        onDismissRequest: Function0<*>?,
        properties: androidx.compose.ui.window.PopupProperties?,
        content: Function2<*, *, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = (@androidx.compose.runtime.Composable {
        androidx.compose.ui.window.Popup(
            alignment,
            androidx.compose.ui.unit.IntOffset(offset),
            onDismissRequest as (() -> Unit)?,
            properties ?: androidx.compose.ui.window.PopupProperties(),
            content as @androidx.compose.runtime.Composable () -> Unit,
        )
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}
