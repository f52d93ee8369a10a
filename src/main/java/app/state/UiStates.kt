package app.state

// The load states under the names bundle/CreateInstanceCoroutine.kt uses.

typealias UiStateError = ui.state.CategoriesFailed
typealias UiStateSuccess = ui.state.UiStateSuccess

/** The state slot AppUtil.sharedState keeps (the first commit's app/ui3/StateHolder, left out with T0.v_2). */
class StateHolder
