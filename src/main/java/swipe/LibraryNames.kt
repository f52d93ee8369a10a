package swipe

/** The talk list's swipe registry (ok/feature/lambda/SwitchLambda kind 0 is handed the screen's ControlRegistry). */
typealias SwipeManager = app.dispatch5.ControlRegistry

/** The swipe row's content offset (app/util6/CommonHelpers): hub app/dispatch5/MultiLambda kind 0. */
typealias ContentOffset = app.dispatch5.MultiLambda
