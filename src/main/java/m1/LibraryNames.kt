package m1

// Compose text's TextOverflow equality under the renamed name the app's files use.

object c_2 {
    /** TextOverflow.equals(a, b) */
    @JvmStatic fun u(a: Int, b: Int): Boolean = a == b
}
