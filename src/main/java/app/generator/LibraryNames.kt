package app.generator
// Library API (Kotlin standard library) under the names the app's files use.

object Sequences {
    @JvmStatic
    fun <T : Any> generate(seed: T?, nextFunction: (T) -> T?): Sequence<T> = generateSequence(seed, nextFunction)
}
