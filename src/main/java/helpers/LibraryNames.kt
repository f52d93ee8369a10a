package helpers

// The Kotlin stdlib's outlined range messages under the name the app's files use.

object SharedHelpers {
    /** p1 + a + p2 + b (the index/range messages of the collection bound checks). */
    @JvmStatic fun describeRange(a: Int, b: Int, p1: String, p2: String): String = p1 + a + p2 + b
}
