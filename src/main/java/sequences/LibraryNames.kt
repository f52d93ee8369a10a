package sequences

// These are the Kotlin standard library's sequence API under the names the app's files use.

object ViewParents {
    @JvmStatic fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> =
        kotlin.sequences.generateSequence(seed, nextFunction)
}
