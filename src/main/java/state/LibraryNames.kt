package state

// These are the Compose runtime library's state API under the names the app's files use.

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

object ComposerUtils {
    @JvmField val defaultPolicy: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

object StateFactory {
    @JvmStatic fun <T> createState(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}
