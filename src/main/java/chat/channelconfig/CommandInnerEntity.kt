package chat.channelconfig

/**
 * Data-class hashCode covers only the five constructor fields, so hash excludes itself.
 */
data class CommandInnerEntity(
    val name: String,
    val description: String,
    val args: String,
    val set: String,
    val channelType: String
) {
    // Content hash, computed once at construction.
    val hash: Int = hashCode()
}
