package input

// Compose UI input library API (androidx.compose.ui.input.pointer, androidx.compose.ui.text.input) under the readable names the app's files use.

typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias KeyboardHandle = androidx.compose.ui.platform.SoftwareKeyboardController

/** Keeps the keyboard's height (the IME's bottom inset, in dp by [density]) in [state] as the window's insets change. */
class ViewStateListener(val density: androidx.compose.ui.unit.Density, val state: androidx.compose.runtime.MutableState<*>) :
    androidx.core.view.OnApplyWindowInsetsListener {
    @Suppress("UNCHECKED_CAST")
    override fun onApplyWindowInsets(v: android.view.View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        val bottom = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime()).bottom
        (state as androidx.compose.runtime.MutableState<Any?>).value = with(density) { bottom.toDp() }
        return insets
    }
}

/** Runs after a text field's value under [key] is set (ok/feature/lambda/SwitchLambda kind 12); nothing more is done with it. */
@Suppress("UNUSED_PARAMETER")
fun ResultHandlerTask(key: String, value: androidx.compose.ui.text.input.TextFieldValue, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {}
