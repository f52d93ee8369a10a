/*
 * Draws a search row where the caller's field fills the width and a Cancel text sits beside it
 * while there is query text. The row is run with the caller's composer.
 */
@file:Suppress("UNCHECKED_CAST")

package search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SearchBox {
    /** The search field ([content]) and, while [text] is not empty, a Cancel that runs [onCancel]. */
    @JvmStatic fun SearchBar(text: String?, content: Function2<*, *, *>, onCancel: Function0<*>, composer: Composer, changed: Int) =
        (@Composable {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the field all the width that Cancel leaves, so Cancel keeps its
                // natural size.
                Box(Modifier.weight(1f)) { (content as @Composable () -> Unit)() }
                // Both null and "" hide Cancel. Padding comes after clickable, so the 8dp margin
                // is part of the tap area.
                if (!text.isNullOrEmpty()) Text("Cancel", Modifier.clickable { onCancel() }.padding(8.dp))
            }
        } as (Composer, Int) -> Unit)(composer, 1)
}
