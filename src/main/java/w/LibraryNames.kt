package w

// kotlin's string concatenation under the renamed name the app's files use.

object r_2 {
    /** a + b + c + d */
    @JvmStatic fun e(a: String, b: String, c: String, d: String): String = a + b + c + d
    /** A builder holding head1 + first + head2 + second + tail. */
    @JvmStatic fun h(first: Int, second: Int, head1: String, head2: String, tail: String): StringBuilder =
        StringBuilder().append(head1).append(first).append(head2).append(second).append(tail)
}
