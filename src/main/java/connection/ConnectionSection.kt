package connection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The code stage's password row (chat/ChatComposables.kt's SettingsContent): its [title], then the
 * password field (app/ui/input/EmailTextField). Each edit goes to [onInput] and then [onChange]; a focus
 * change to [onFocusChange]; the clear button empties the field and calls [onClear]; [onClearShown] is
 * told each time the clear button appears.
 */
@Composable
fun ConnectionSection(
    title: String,
    isRegister: Boolean,
    onInput: (String) -> Unit,
    onFocusChange: (Boolean, String) -> Unit,
    onChange: (String) -> Unit,
    onClear: () -> Unit,
    onClearShown: () -> Unit,
) {
    var password by remember { mutableStateOf("") }
    Column(Modifier.padding(top = 16.dp)) {
        Text(title)
        app.ui.input.EmailTextField(
            { password = it; onInput(it) }, onChange, onFocusChange, password, false, "", true, true,
            { password = ""; onClear() },
        )
    }
    val clearShown = password.isNotEmpty()
    // The first commit's effect body: onClearShown runs when the clear button shows.
    LaunchedEffect(clearShown, block = app.actions.ConditionalCallbackLambda(clearShown, onClearShown))
}
