/*
 * Holds fixed placeholder and content slot lambdas for a C_2 receiver; both render a
 * PlaceholderIcon, whatever their argument.
 */
package app.city3

import U4.C_2
import U4.g_2
import U4.h_2
import androidx.compose.runtime.Composable
import app.ui.util.PlaceholderIcon

internal object ImageSlot {

    val PLACEHOLDER: @Composable C_2.(h_2) -> Unit = { PlaceholderIcon() }

    val CONTENT: @Composable C_2.(g_2) -> Unit = { PlaceholderIcon() }

}
