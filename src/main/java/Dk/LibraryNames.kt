package Dk

// Kotlin standard library text API (kotlin.text.StringsKt) under the names the app's files use.

object n_2 {
    /** lastIndexOf(char, startIndex, ignoreCase) with the $default mask (bit 2 = startIndex, bit 3 = ignoreCase). */
    @JvmStatic
    fun G0(text: CharSequence, char: Char, startIndex: Int, defaults: Int): Int =
        text.lastIndexOf(char, if (defaults and 2 != 0) text.lastIndex else startIndex, false)

    /** trim(). */
    @JvmStatic
    fun Y0(text: CharSequence): CharSequence = text.trim()

    /** isBlank(). */
    @JvmStatic
    fun E0(text: CharSequence): Boolean = text.isBlank()
}
