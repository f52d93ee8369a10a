/*
 * Shows a page's message in an alert dialog with an OK button while its DialogState holds one;
 * tapping OK or dismissing clears the message, and that hides the dialog.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dialoghost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

object DialogHost {
    /** The page's dialog, while it has one. */
    @JvmStatic fun Dialog(state: dialogs.DialogState, composer: Composer, changed: Int) =
        (@Composable {
            val message = state.message
            // The local copy lets the non-null check hold for Text, since a property with a custom
            // getter can't be smart-cast.
            if (message != null) AlertDialog({ state.dismiss() }, { TextButton({ state.dismiss() }) { Text("OK") } }, text = { Text(message) })
        } as (Composer, Int) -> Unit)(composer, 1)
}
