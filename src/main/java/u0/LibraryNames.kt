package u0

// Compose foundation text library API (androidx.compose.foundation.text) under the renamed names the app's files use.

/**
 * The link scope of a text with links as the release callback of CleanupHandler kind 20 reads it:
 * [d] holds the annotators applied to the text, from which a leaving one is removed (the library's
 * own class keeps this list private).
 */
class N0_2 {
    val d: MutableList<Function1<*, *>> = mutableListOf()
}

object a0_2 {
    /** ceilToIntPx(value): the value rounded up to whole pixels. */
    @JvmStatic fun o(value: Float): Int = kotlin.math.ceil(value).toInt()
}
