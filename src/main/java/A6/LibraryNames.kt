package A6

// Library API under the renamed name the app's files use (b_2 is an R8-merged holder): the Compose
// runtime's group switch before a remember, and kotlin's string concatenation.

object b_2 {
    /** endReplaceGroup(); startReplaceGroup(key); rememberedValue() (the lowered remember that follows another). */
    @JvmStatic fun q(key: Int, composer: androidx.compose.runtime.Composer, unused: Boolean): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** StringBuilder.append(count).append(tail).toString() */
    @JvmStatic fun s(count: Int, tail: String, head: StringBuilder): String = head.append(count).append(tail).toString()
}
