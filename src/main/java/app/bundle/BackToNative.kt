package app.bundle

/**
 * What an RN page runs to leave for the native page behind it (RootViewOptions.backToNative, the
 * FinishPage module's action). Written from its callers: each invokes it with no argument.
 */
typealias BackToNative = () -> Unit
