package packing

object IntPairs {
    /** Two ints in one Long: the first in the high 32 bits (the hub's ChatUtils.packInts). */
    @JvmStatic fun pack(first: Int, second: Int): Long = app.chat.util.ChatUtils.packInts(first, second)
}
