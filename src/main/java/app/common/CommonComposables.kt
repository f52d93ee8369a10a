package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.choice.ChoiceState

// Composables of app/map2/MineScreenContent in lowered form, written from its calls.

/** A choice sheet (kind 0, which nothing builds yet): [state]'s options; a tap hands the option's index to [onSelect] and closes through [onDismiss]. */
@Suppress("UNCHECKED_CAST")
fun ChoiceSheet(onDismiss: Function0<Unit>, onSelect: Function1<Any?, Unit>, state: ChoiceState, composer: Composer, changed: Int) {
    (@Composable {
        Column { state.options.forEachIndexed { index, option -> Text(option, Modifier.clickable { onSelect(index); onDismiss() }) } }
    } as (Composer, Int) -> Unit)(composer, 1)
}

/** A filled button (kind 6): [text] in [contentColor] on [containerColor]; [modifier] carries its click. */
fun FilledButton(modifier: Modifier, text: String, containerColor: Color, contentColor: Color, fontSize: Long, loading: Boolean, composer: Composer, changed: Int, defaults: Int) {
    (@Composable { Text(text, modifier.background(containerColor), color = contentColor) } as (Composer, Int) -> Unit)(composer, 1)
}
