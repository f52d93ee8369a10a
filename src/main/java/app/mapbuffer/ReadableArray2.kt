/*
 * Declares a read-only, index-based array view: count gives the size, and typed getters and isNull
 * read single positions.
 */
package app.mapbuffer

interface ReadableArray2 : Iterable<Any?> {
    val count: Int

    fun isNull(index: Int): Boolean

    fun getBoolean(index: Int): Boolean

    fun getDouble(index: Int): Double

    fun getInt(index: Int): Int

    fun getString(index: Int): String

    fun getArray(index: Int): ReadableArray2

    companion object
}
