package app.runtime

import app.collation.LocaleSpec
import app.collation.Strength
import app.errors.CollationException
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The hub's collator (JS Intl.Collator's platform side, over java.text): the strength decides
 * whether accents and case count, and a locale without a language is refused.
 */
class TypedHolderTest {
    @Test
    fun collatorStrengthDecidesWhatDiffersAndABadLocaleIsRefused() {
        val collator = TypedHolder(null, 6)
        assertEquals(Strength.LOCALE, collator.getStrength())
        collator.setLocale(LocaleSpec(Locale.US)).setStrength(Strength.BASE)
        assertEquals(0, collator.compareStrings("a", "Á"))
        assertEquals(Strength.BASE, collator.getStrength())
        collator.setStrength(Strength.VARIANT)
        assertNotEquals(0, collator.compareStrings("a", "A"))
        assertEquals(Strength.VARIANT, collator.getStrength())
        assertThrows(CollationException::class.java) { collator.setLocale(LocaleSpec(Locale.ROOT)) }
    }
}
