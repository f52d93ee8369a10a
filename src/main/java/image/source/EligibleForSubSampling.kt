/*
 * Marks a source as eligible for subsampling; equality, hashing and text depend only on source, so
 * wrappers of equal sources compare equal.
 */
package image.source

import el.o_2

class EligibleForSubSampling(val source: o_2) : SubSamplingEligibility {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EligibleForSubSampling) return false
        return source == other.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "EligibleForSubSampling(source=$source)"
    }
}
