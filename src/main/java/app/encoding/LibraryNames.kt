package app.encoding
// What app/format/HashHelper.bindAndCollect writes: a source of one long value and the writers it goes to.

/** Gives the value to write (imported as Timestamp by HashHelper). */
fun interface Timestamp {
    fun value(): Long
}

/** Takes values, then is finished. */
interface ValueWriter {
    fun write(value: Long)
    fun finish()
}
