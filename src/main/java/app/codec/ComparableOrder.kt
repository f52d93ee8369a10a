/*
 * Orders comparables by their natural ordering when label is 0 and in reverse for any other label;
 * reversed() returns the opposite shared companion instance rather than wrapping this one.
 */
package app.codec

class ComparableOrder(val label: Int) : Comparator<Comparable<Any>> {
        override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
            return when (label) {
                0 -> a.compareTo(b)
                else -> b.compareTo(a)
            }
        }

        override fun reversed(): Comparator<Comparable<Any>> {
            return when (label) {
                0 -> DESCENDING
                else -> ASCENDING
            }
        }

        companion object {
            val ASCENDING = ComparableOrder(0)
            val DESCENDING = ComparableOrder(1)
        }
    }
