package values

/** A text value (written from its one caller, ChatUtils.asStringValue). */
data class StringValue(val text: String)
