package a1

// Compose UI focus library API (androidx.compose.ui.focus) under the renamed names the app's files use.

typealias FocusRequester = androidx.compose.ui.focus.FocusRequester
typealias p_2 = androidx.compose.ui.focus.FocusRequester
typealias FocusState = androidx.compose.ui.focus.FocusState
typealias c_2 = androidx.compose.ui.focus.FocusEventModifierNode
typealias s_2 = androidx.compose.ui.focus.FocusState

/** FocusState.isFocused */
fun s_2.a(): Boolean = isFocused

/** FocusInvalidationManager (TalkFunctionRef kind 6 is its invalidateNodes). */
@Suppress("INVISIBLE_REFERENCE")
internal typealias e_2 = androidx.compose.ui.focus.FocusInvalidationManager
/** FocusTargetNode. */
@Suppress("INVISIBLE_REFERENCE")
internal typealias u_2 = androidx.compose.ui.focus.FocusTargetNode

