/*
 * A value object for one channel query: three flags and four insertion-ordered maps. equals
 * compares these fields one by one, and hashCode mixes the same fields. toString also prints
 * presence, shouldRefresh and isWatchChannel, fixed at false.
 */
package chat.query

import java.util.LinkedHashMap

internal class QueryChannelRequest2 {
    var state: Boolean = false
    var watch: Boolean = false
    var isNotificationUpdate: Boolean = false
    /**
     * These references cannot be reassigned, but the maps themselves are mutable. Changing one
     * after the request is used as a hash key changes its hash.
     */
    val messages: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val watchers: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val members: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    val data: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryChannelRequest2) return false
        if (state != other.state) return false
        if (watch != other.watch) return false
        if (messages != other.messages) return false
        if (watchers != other.watchers) return false
        if (members != other.members) return false
        if (data != other.data) return false
        return isNotificationUpdate == other.isNotificationUpdate
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash. A Boolean hashes to 1231 when
        // true and 1237 when false, so state=false starts the result at 1237.
        var result = state.hashCode()
        result = result * 31 + watch.hashCode()
        // two flags that are always false
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + messages.hashCode()
        result = result * 31 + watchers.hashCode()
        result = result * 31 + members.hashCode()
        result = result * 31 + data.hashCode()
        return result * 31 + isNotificationUpdate.hashCode()
    }

    override fun toString(): String =
        "QueryChannelRequest(state=" + state + ", watch=" + watch +
            ", presence=false, shouldRefresh=false, isWatchChannel=false, isNotificationUpdate=" + isNotificationUpdate +
            ", messages=" + messages + ", watchers=" + watchers + ", members=" + members + ", data=" + data + ")"
}
