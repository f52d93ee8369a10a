package state

/** A page's state; a [message] means its load failed (ComposeSwitchLambda kind 13's StatePage shows it with a retry). */
open class ScreenState(val message: String? = null)

/** A page drawn under its top bar, without the bar's padding. */
class FullScreenState : ScreenState()

/** A boost task (ComposeSwitchLambda kind 4). */
class TaskItem

/** Where a load stands (ConstantProvider kind 13 starts a state at [INITIAL]). */
enum class LoadedState { INITIAL, LOADING, LOADED }
