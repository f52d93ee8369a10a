package app.rn.bridge

// Log message for the given map; the kind selects the message.
class LogMessageSupplier(
    private val map: HashMap<*, *>,
    private val kind: Int
) : () -> String {
    /**
     * Any kind other than 0 or 1 gives the button-text message.
     */
    override fun invoke(): String = when (kind) {
        0 -> map.toString()
        1 -> "change or add pwd result $map"
        else -> "add pwd successful update button text $map"
    }
}
