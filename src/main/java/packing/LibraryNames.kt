package packing

object IntPairs {
    /** Two ints in one Long: the first in the high 32 bits. */
    @JvmStatic fun pack(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}
