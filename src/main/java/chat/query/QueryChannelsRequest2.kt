/*
 * A value object for a page of channels, equal when filter, offset and sort all match. hashCode
 * and toString also fold in a fixed limit of 30, message limit of 1 and member limit of 2.
 */
package chat.query

import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField

internal class QueryChannelsRequest2(
    public val filter: FilterObject,
    public val offset: Int,
    public val querySort: QuerySortByField,
) {
    /**
     * Converted once at construction and left out of equals and hashCode, since it is derived from
     * querySort.
     */
    internal val sortDto = querySort.toDto()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryChannelsRequest2) return false
        if (filter != other.filter) return false
        if (offset != other.offset) return false
        return querySort == other.querySort
    }

    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = result * 31 + offset
        // limit
        result = result * 31 + 30
        result = result * 31 + querySort.hashCode()
        // messageLimit
        result = result * 31 + 1
        // memberLimit
        return result * 31 + 2
    }

    override fun toString(): String =
        "QueryChannelsRequest(filter=" + filter + ", offset=" + offset + ", limit=30, querySort=" + querySort +
            ", messageLimit=1, memberLimit=2)"
}
