package app.common
// Library API (Play services base) under the names the app's files use.

typealias CancelToken = com.google.android.gms.common.internal.ICancelToken

object Checks {
    /** Preconditions.checkArgument(condition, message), arguments in the order the callers give them. */
    @JvmStatic
    fun requireArgument(message: Any, condition: Boolean) =
        com.google.android.gms.common.internal.Preconditions.checkArgument(condition, message)

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String, vararg args: Any?) =
        com.google.android.gms.common.internal.Preconditions.checkArgument(condition, message, *args)
}

/** Opens [route] through the router (its open, no transitions), as HelpScreenItem kind 0 navigates. */
suspend fun network.RequestHandler.navigate(route: String) = open(route)
