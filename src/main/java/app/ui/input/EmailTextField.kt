package app.ui.input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.ok.intl.R

/**
 * The login pages' text field. Each edit goes to [onInput] (store the text) and then [onChange]
 * (validate it); a focus change reports the focus and the text to [onFocusChange]. [errorMsg] shows
 * under a non-empty field while [showError] is true; [isPassword] hides the text; with
 * [showClear], a clear button on a non-empty field calls [onClear].
 */
@Composable
fun EmailTextField(
    onInput: (String) -> Unit,
    onChange: (String) -> Unit,
    onFocusChange: (Boolean, String) -> Unit,
    value: String,
    showError: Boolean?,
    errorMsg: String,
    isPassword: Boolean,
    showClear: Boolean,
    onClear: () -> Unit,
) {
    // A focus change reaches onFocusChange through the first commit's effect body, with the text it holds then.
    val focused = remember { mutableStateOf(false) }
    val text = remember { mutableStateOf(value) }
    text.value = value
    LaunchedEffect(focused.value, block = app.actions.StateCallbackLambda(onFocusChange, focused.value, text))
    val hint = stringResource(if (isPassword) R.string.login_password_hint else R.string.login_email_hint)
    OutlinedTextField(
        value = value,
        onValueChange = { onInput(it); onChange(it) },
        modifier = Modifier.onFocusChanged { focused.value = it.isFocused },
        label = { Text(hint) },
        singleLine = true,
        isError = showError == true && value.isNotEmpty(),
        supportingText = if (showError == true && value.isNotEmpty()) ({ Text(errorMsg) }) else null,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Email),
        trailingIcon = if (showClear && value.isNotEmpty()) ({
            IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, stringResource(R.string.login_clear)) }
        }) else null,
    )
}
