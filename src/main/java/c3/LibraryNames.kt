package c3

// media3 common utility API (androidx.media3.common.util) under the renamed names the app's files use (k_2 is an R8-merged holder).

object k_2 {
    /** Assertions.checkArgument(expression). */
    @JvmStatic fun c(expression: Boolean) {
        androidx.media3.common.util.Assertions.checkArgument(expression)
    }

    /** Log.w(tag, message). */
    @JvmStatic fun u(tag: String, message: String) {
        androidx.media3.common.util.Log.w(tag, message)
    }
}

/** media3's byte buffer of a parsed sample. */
typealias o_2 = androidx.media3.common.util.ParsableByteArray

/** Takes one SEI message of a sample at its presentation time (media3's SEI consumer, method renamed g). */
interface g_2 {
    fun g(p0: Long, p1: o_2)
}

/** A listener registration's builder (RegistrationMethods.Builder): method key a, register call b, registrar c, holder d. */
class n_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
