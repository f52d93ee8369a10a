package hashing

object HashUtils {
    /** [bytes]' digest by [algorithm] in lower-case hex; null when the algorithm is not available. */
    @JvmStatic fun hash(algorithm: String, bytes: ByteArray): String? = try {
        java.security.MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    } catch (e: java.security.NoSuchAlgorithmException) {
        null
    }
}
