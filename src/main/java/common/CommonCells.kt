/*
 * Renders a tips row with a close icon for callers that hold a raw Composer. The composable block
 * is cast to a (Composer, Int) function and called with that composer and a changed value of 1.
 */
@file:Suppress("UNCHECKED_CAST")

package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object CommonCells {
    /** A tips row whose close icon runs [onClick] (ComposeSwitchLambda kind 12). */
    @JvmStatic fun TipsCell(modifier: Modifier?, state: SheetState?, onClick: Function0<*>, composer: Composer, changed: Int) =
        (@Composable {
            // A null modifier falls back to the plain Modifier, and 12 dp padding is added on
            // every side.
            Row((modifier ?: Modifier).padding(12.dp)) {
                // A weight of 1f lets the label take all the width the icon leaves, which pushes
                // the icon to the row's end.
                Text("Tips", Modifier.weight(1f))
                // Only the icon takes taps, and each tap calls onClick and ignores its result.
                Icon(Icons.Filled.Close, "close", Modifier.clickable { onClick() })
            }
        } as (Composer, Int) -> Unit)(composer, 1)
}
