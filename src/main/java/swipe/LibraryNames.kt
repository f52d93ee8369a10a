package swipe

/** The talk list's swipe registry (ok/feature/lambda/SwitchLambda kind 0 is handed the screen's ControlRegistry). */
typealias SwipeManager = app.dispatch5.ControlRegistry
