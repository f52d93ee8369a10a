package androidx.compose.ui.focus

// Compose UI focus modifiers under the renamed names the app's Java files call.

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.focusRequester(focusRequester) */
    @JvmStatic fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
    /** Modifier.onFocusChanged(onFocusChanged) */
    @JvmStatic fun b(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier = modifier.onFocusChanged(onFocusChanged)
}

/** FocusOwnerImpl (TalkFunctionRef kind 7 is its invalidateOwnerFocusState). */
@Suppress("INVISIBLE_REFERENCE")
internal typealias b_2 = FocusOwnerImpl
