package S0

// These are the Compose runtime-saveable library's API under the names the app's files use.

/** The library's implementation class (SaveableStateHolderImpl) is file-private; this is its public interface. */
typealias i_2 = androidx.compose.runtime.saveable.SaveableStateHolder
