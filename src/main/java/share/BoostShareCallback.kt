package share

/** Shares a boost task (ComposeSwitchLambda kind 4's button). */
typealias BoostShareCallback = (boost.BoostViewModel?) -> Unit
