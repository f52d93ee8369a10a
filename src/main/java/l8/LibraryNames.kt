package l8

// Coil 3 library API (coil3.size) under the renamed names the app's files use.

object a_2 {
    /** Guava MathPreconditions.checkNonNegative(value, role) */
    @JvmStatic fun l(value: Long, role: String): Long {
        if (value < 0) throw IllegalArgumentException("$role ($value) must be >= 0")
        return value
    }
    /** Guava MathPreconditions.checkRoundingUnnecessary(condition) */
    @JvmStatic fun m(condition: Boolean) {
        if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
    /** Size(width, height) in pixels. */
    @JvmStatic fun i(width: Int, height: Int): coil3.size.Size = coil3.size.Size(width, height)
}
