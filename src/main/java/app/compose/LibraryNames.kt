/*
 * Gives Compose runtime and text APIs the names the app's files call: type aliases, the composer's
 * empty-slot sentinel, and helpers that run a composable body against a composer already in hand.
 * It also builds a TextStyle whose bit mask picks which arguments are kept. The suppression lets
 * the file reach runtime members Compose keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose
// Library API (Compose runtime/ui text) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.flow.StateFlow

typealias Composer = androidx.compose.runtime.Composer
typealias ParagraphParams = androidx.compose.ui.text.TextStyle

object ComposeEmptyValues {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerUtils {
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: androidx.compose.runtime.Composer): State<T> {
        // Assigned inside the composable body that the invoke below runs; the !! throws if that
        // body did not run.
        var result: State<T>? = null
        (@Composable { result = flow.collectAsState() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
        return result!!
    }

    @JvmStatic
    fun <T, V> updateNode(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) =
        Updater<T>(composer).set(value, block)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

/** TextStyle's defaults constructor as R8 shortened it; mask bits follow TextStyle's full parameter order
 *  (0 color, 1 fontSize, 2 fontWeight, 16 textDirection); the app only ever clears those bits. */
fun ParagraphParams(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Long, p4: Any?,
    textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?, mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 == 0) color else Color.Unspecified,
    fontSize = if (mask and 2 == 0) fontSize else TextUnit.Unspecified,
    fontWeight = if (mask and 4 == 0) fontWeight else null,
    textDirection = if (mask and (1 shl 16) != 0) TextDirection.Unspecified else when (textDirection) {
        // Codes 1 to 5 map in order to Ltr, Rtl, Content, ContentOrLtr and ContentOrRtl, and any
        // other code gives Unspecified. Mask bit 16 overrides the code, so mask 65536 gives
        // Unspecified for any code.
        1 -> TextDirection.Ltr; 2 -> TextDirection.Rtl; 3 -> TextDirection.Content
        4 -> TextDirection.ContentOrLtr; 5 -> TextDirection.ContentOrRtl; else -> TextDirection.Unspecified
    },
)
