package shortcuts

/** A home category shortcut under the name SwitchLambda kind 6 uses. */
typealias QuickAccessItem = quickaccess.QuickAccessItem

/** The request's result handler (SwitchLambda kind 9): the hub app/dispatch9/LambdaDispatcher, its kind 4. */
typealias LocationTimeoutTask = app.dispatch9.LambdaDispatcher
