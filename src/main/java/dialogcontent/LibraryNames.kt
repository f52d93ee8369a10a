/*
 * Draws the confirm dialog's body from a plain function object: invoke wraps a composable lambda,
 * casts it to the (Composer, Int) form such lambdas take once lowered, and calls it with the
 * caller's composer. The body is a white rounded card with the language and country line above one
 * button per option.
 */
package dialogcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import countrydialog.DialogOption

/** AppUtils.ConfirmDialog's body: the asked language and country, then one button per option. */
class ConfirmDialogContent(val params: com.ok.intl.feature.main.screen.mine.country.ConfirmDialogParams, val scope: Any?,
                           val viewModel: countrydialog.ConfirmDialogViewModel, val options: List<DialogOption>, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Column(Modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(20.dp)) {
            // With languageCode en and countryCode US this line reads en-US.
            Text("${params.languageCode}-${params.countryCode}")
            // Buttons follow list order, and each passes null to its option's onClick; an empty
            // list leaves an empty row.
            Row { options.forEach { option -> TextButton({ option.onClick(null) }) { Text(option.label) } } }
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}
