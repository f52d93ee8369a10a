/*
 * Throws AssertionError when a value is null or a condition is false; otherwise returns the value
 * unchanged.
 */
package assertions

object Checks {
    @JvmStatic fun <T> assertNotNull(value: T?, message: String): T = value ?: throw AssertionError(message)

    @JvmStatic fun assertCondition(condition: Boolean, message: String) {
        if (!condition) throw AssertionError(message)
    }

    @JvmStatic fun <T> assertNotNull(value: T?): T = value ?: throw AssertionError()
}
