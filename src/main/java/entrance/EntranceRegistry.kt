/*
 * Gets a composable function object from an enum constant. Its only constant, CARING, draws the
 * given items as text lines in a box with the given alignment.
 */
@file:Suppress("UNCHECKED_CAST")

package entrance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nav.Navigator

/** Entrances drawn on a page; CARING lists its items (ComposeSwitchLambda kind 8). */
enum class EntranceRegistry {
    CARING;

    fun content(): (Navigator?, String?, Modifier, List<*>?, Alignment, Composer, Int) -> Unit = { _, _, modifier, items, alignment, composer, _ ->
        (@Composable {
            Box(modifier, contentAlignment = alignment) {
                // A null items list draws an empty column, and each item shows as its toString().
                Column { items.orEmpty().forEach { Text(it.toString()) } }
            }
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
