package app.checks

/** The size check app/format/HashHelper.checkSizes runs on each of its five sizes: none may be negative. */
object ComparisonHelper {
    fun validate(size: Int) {
        require(size >= 0) { "size must be >= 0, was $size" }
    }
}
