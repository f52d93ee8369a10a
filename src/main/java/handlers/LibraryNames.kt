package handlers

/** Handed the log file Stream's log share wrote (app/dispatch2/DispatchTask kind 7; app/dispatch5/MultiLambda kind 22 is one). */
typealias FileCallback = (java.io.File) -> Any?
