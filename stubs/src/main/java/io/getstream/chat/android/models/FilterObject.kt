// Stand-in for Stream Chat's io.getstream.chat.android.models.FilterObject and Filters
// (stream-chat-android, not served here): channel query filters over the fields "type", "id" and
// "members".
package io.getstream.chat.android.models

/** A condition a channel meets or not. */
class FilterObject internal constructor(internal val test: (Channel) -> Boolean)

/** Builds [FilterObject]s. */
object Filters {
    /** [field] equals [value]. */
    fun eq(field: String, value: Any): FilterObject = FilterObject { value in fieldValues(it, field) }

    /** [field] holds one of [values]. */
    fun `in`(field: String, values: List<Any>): FilterObject = FilterObject { ch -> fieldValues(ch, field).any { it in values } }

    /** All of [filters] hold. */
    fun and(vararg filters: FilterObject): FilterObject = FilterObject { ch -> filters.all { it.test(ch) } }

    private fun fieldValues(channel: Channel, field: String): List<Any> = when (field) {
        "type" -> listOf(channel.type)
        "id" -> listOf(channel.id)
        "cid" -> listOf(channel.cid)
        "members" -> channel.members.map { it.user.id }
        else -> listOfNotNull(channel.extraData[field])
    }
}
