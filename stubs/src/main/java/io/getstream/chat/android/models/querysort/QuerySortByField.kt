// Stand-in for Stream Chat's io.getstream.chat.android.models.querysort.QuerySortByField
// (stream-chat-android, not served here): the order a channel query asks for, by field name.
package io.getstream.chat.android.models.querysort

/** Sorts by the fields of [fields], each ascending (1) or descending (-1). */
data class QuerySortByField<T>(val fields: List<Pair<String, Int>> = emptyList()) {
    companion object {
        /** Newest first by [fieldName]. */
        fun <T> descByName(fieldName: String): QuerySortByField<T> = QuerySortByField(listOf(fieldName to -1))
    }
}
