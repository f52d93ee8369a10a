package app.codec2

object StringFormat {
    /** The parts joined with nothing between them. */
    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")
}
