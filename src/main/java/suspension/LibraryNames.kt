package suspension

// kotlinx's suspended continuation (a ContinuationImpl, internal) under the name the app's files use.

/** A suspended task's continuation. */
abstract class SuspendedTask : kotlin.coroutines.Continuation<Any?>
