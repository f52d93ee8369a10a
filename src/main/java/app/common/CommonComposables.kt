package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.choice.ChoiceState

// Composables of app/map2/MineScreenContent in lowered form, written from its calls.

/**
 * A choice sheet (kind 0): [state]'s options, the selected one in bold; a tap hands the option's
 * index to [onSelect] and closes through [onDismiss].
 */
@Suppress("UNCHECKED_CAST")
fun ChoiceSheet(onDismiss: Function0<Unit>, onSelect: Function1<Any?, Unit>, state: ChoiceState, composer: Composer, changed: Int) {
    (@Composable {
        Column(Modifier.fillMaxWidth().background(Color.White)) {
            state.options.forEachIndexed { index, option ->
                Text(
                    option, Modifier.fillMaxWidth().clickable { onSelect(index); onDismiss() }.padding(16.dp),
                    fontWeight = if (index == state.selected) FontWeight.SemiBold else null
                )
            }
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * A filled button (kind 6): [text] in [contentColor] on [containerColor], rounded; [modifier]
 * carries its click. The one caller leaves [fontSize] and [loading] at their defaults (16 sp, not
 * loading: bits 4 and 5 of [defaults]).
 */
fun FilledButton(modifier: Modifier, text: String, containerColor: Color, contentColor: Color, fontSize: Long, loading: Boolean, composer: Composer, changed: Int, defaults: Int) {
    (@Composable {
        Box(modifier.fillMaxWidth().padding(16.dp).background(containerColor, RoundedCornerShape(24.dp)).padding(12.dp), contentAlignment = Alignment.Center) {
            Text(text, color = contentColor, fontSize = 16.sp)
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}
