package app.collation

import app.errors.CollationException
import java.util.Locale

// The JS Intl collator's platform side as app/runtime/TypedHolder (over java.text's collator)
// implements it (React Native's Hermes Intl, not served here).

interface StringComparator {
    fun compareStrings(a: String, b: String): Int
    @Throws(CollationException::class)
    fun setLocale(locale: LocaleSource): StringComparator
    fun getStrength(): Strength
    fun setStrength(strength: Strength): StringComparator
    fun withConfig(config: ComparatorConfig?): StringComparator
    fun setFocusable(focusable: Boolean): StringComparator
    fun setTouchable(touchable: Boolean): StringComparator
}

/** The collator's sensitivity; the order is the one TypedHolder.setStrength maps by position. */
enum class Strength { BASE, ACCENT, CASE, VARIANT, LOCALE }

/** Which case sorts first. */
enum class ComparatorConfig { UPPER, LOWER, FALSE, LOCALE }

interface LocaleSource

/** A resolved locale; [validate] refuses one without a language. */
class LocaleSpec(val locale: Locale) : LocaleSource {
    @Throws(CollationException::class)
    fun validate() {
        if (locale.language.isEmpty()) throw CollationException("Incorrect locale information provided")
    }
}
