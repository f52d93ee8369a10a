package app.state

// The load states under the names bundle/CreateInstanceCoroutine.kt uses.

typealias UiStateError = ui.state.CategoriesFailed
typealias UiStateSuccess = ui.state.UiStateSuccess
