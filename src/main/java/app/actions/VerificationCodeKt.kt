/*
 * Builds a verification-code entry row from a numeric text field, a thin divider and a send/resend
 * button whose label, colour and clickability follow the countdown in EmailRegistState.
 * codeSection lays these out in a rounded white Row and draws a dark border while its focus
 * callback reports focused. Typed text is kept in local remember state and passed up through
 * onCodeChange on each change. Button taps go to requestCode. textFieldColors makes containers and
 * indicators transparent so both TextFields draw on the Row's background.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import auth.state.EmailRegistState
import auth.state.UiAction
import app.util3.AppUtils
import app.permission.PermissionChecker

@Composable
fun codeInputField(onCodeChange: (String) -> Unit) {

    // Combined with hasCode, this decides whether the hint appears as a placeholder inside the
    // field or as the small label below it.
    var isFocused by remember { mutableStateOf(false) }
    // The field owns its text; callers only receive it through onCodeChange and cannot set or
    // clear it from outside.
    var code by remember { mutableStateOf("") }
    // Keyed on code, so it is recomputed only when the text changes.
    val hasCode = remember(code) { code.isNotEmpty() }
    // The floating label is only shown while the field is focused or filled
    val labelText = if (isFocused || hasCode) stringResource(app.R.string.please_input_verification_code) else ""

    // Remembered so the same callback instance is passed to onFocusChanged on every recomposition.
    val onFocusChanged = remember {
        { focusState: FocusState -> isFocused = focusState.isFocused }
    }

    // The 8dp vertical padding while the label is showing makes room for it.
    val modifier = Modifier
        .onFocusChanged(onFocusChanged)
        .padding(vertical = (if (isFocused || hasCode) 8.dp else 0.dp))
    // KeyboardType.Number only selects the keyboard and does not filter input, so pasted
    // non-digits still reach onCodeChange.
    TextField(
        value = code,
        onValueChange = {
            code = it
            onCodeChange(it)
        },
        modifier = modifier,
        placeholder = {
            if (!isFocused && !hasCode) {
                // This text and labelText are mutually exclusive, so the hint never appears twice.
                Text(stringResource(app.R.string.please_input_verification_code))
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        singleLine = true,
        colors = textFieldColors(),
    )
    // Always composed; with an empty string it still takes one line of layout height.
    Text(
        text = labelText,
        modifier = Modifier.padding(start = 16.dp, top = 6.5.dp),
        color = Color(0xFF666666),
        fontSize = 12.sp,
        lineHeight = 18.sp
    )
}

@Composable
fun resendCountdownButton(
    uiState: EmailRegistState,
    onClick: () -> Unit
) {
    // Grey only during TICK_DOWN, blue in every other state.
    val textColor = when (uiState.verifyCodeState) {
        UiAction.TICK_DOWN -> colorResource(app.R.color.grey_300)
        else -> colorResource(app.R.color.blue_500)
    }
    // For example, TICK_DOWN with tickDownSeconds 45 shows "45" followed by the
    // seconds_after_resend string.
    val showText = when (uiState.verifyCodeState) {
        UiAction.TICK_DOWN -> "${uiState.tickDownSeconds}${stringResource(app.R.string.seconds_after_resend)}"
        UiAction.RESEND -> stringResource(app.R.string.click_me_to_resend)
        else -> stringResource(app.R.string.click_me_to_send)
    }
    // Rough text width: CJK characters count double, clamped to the button's size range
    val targetWidth = remember(showText) {
        // Both non-CJK branches add 14, so every non-CJK character counts 14. For example, 4 Latin
        // characters give 56, raised to 74, while 5 CJK characters plus "45" give 168, capped at
        // 114.
        var width = 0f
        val chineseRegex = Regex("[\\u4e00-\\u9fa5]")
        showText.forEach {
            width += if (chineseRegex.containsMatchIn(it.toString())) 28.sp.value
            else if (Regex("[a-zA-Z]").containsMatchIn(it.toString())) 14.sp.value else 14.sp.value
        }
        // The result is an sp value but is later applied as dp width.
        width.coerceIn(74f, 114f)
    }
    // Because && binds tighter than ||, the button is clickable at 0 seconds, or at exactly 60
    // when AppUtils.isEnabled returns false.
    val clickEnabled = uiState.tickDownSeconds == 0 ||
        !AppUtils.isEnabled(PermissionChecker.current()) && uiState.tickDownSeconds == 60
    // enabled = false makes the field read-only and unfocusable, so taps reach the clickable
    // modifier. The explicit textStyle colour takes precedence over the disabled text colour.
    TextField(
        value = showText,
        onValueChange = {},
        modifier = Modifier.width(targetWidth.dp).clickable(enabled = clickEnabled, onClick = onClick),
        enabled = false,
        textStyle = TextStyle(
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        ),
        singleLine = true,
        colors = textFieldColors()
    )
}

@Composable
fun codeSection(
    requestCode:()->Unit,
    onCodeChange: (String)->Unit,
    uiState : EmailRegistState
) {
    // Kept separate from codeInputField's own focus flag and drives only the border.
    var isFocused by remember { mutableStateOf(false) }
    Row (
        modifier = Modifier.height(56.dp)
            .onFocusChanged { isFocused = it.isFocused }
            .background(Color.White, RoundedCornerShape(12.dp))
            .border(
                width = if (isFocused) 2.dp else 0.dp,
                color = if (isFocused) Color(0xFF111111) else Color.Transparent,
                shape = RoundedCornerShape(12.dp)
            ),
        verticalAlignment = Alignment.CenterVertically){
        // weight(1f) gives the input all width left after the button's computed width and the
        // divider.
        Box(modifier = Modifier.weight(1f)) { codeInputField(onCodeChange) }
        VerticalDivider(
            modifier = Modifier.height(16.5.dp).width(0.5.dp),
            thickness = 0.dp,
            color = colorResource(app.R.color.white)
        )
        // requestCode fires only when clickEnabled is true.
        resendCountdownButton(uiState, requestCode)
    }
}
@Composable
fun textFieldColors(): TextFieldColors {
    // Copies the Material defaults, so any colour slot not overridden here, such as disabled text,
    // keeps its default value.
    return TextFieldDefaults.colors().copy(
        focusedTextColor = colorResource(app.R.color.grey_300),
        unfocusedTextColor = colorResource(app.R.color.grey_300),
        errorTextColor = colorResource(app.R.color.grey_300),
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = colorResource(app.R.color.grey_300),
        errorCursorColor = colorResource(app.R.color.grey_300),
        textSelectionColors = TextSelectionColors(Color(0x1A111111), Color(0x1A111111)),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLabelColor = colorResource(app.R.color.grey_300),
        focusedPlaceholderColor = colorResource(app.R.color.blue_500),
        unfocusedPlaceholderColor = colorResource(app.R.color.blue_500),
        errorPlaceholderColor = colorResource(app.R.color.blue_500)
    )
}
