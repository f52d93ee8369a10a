/*
 * Holds one snapshot of the home page: the dynamic content and its load state, the search scroll
 * tips, the header, the top colour and the feed slot. withNewLoad copies the snapshot with the
 * chosen fields replaced, and gives it a new random uniqueId only when a new load is flagged.
 */
package home

import ui.state.UiState
import java.util.UUID

data class HomeAggregateData(
    val uniqueId: String,
    val dynamicContentList: List<Any>,
    val dynamicContentLoadState: UiState,
    val searchScrollList: List<Any>,
    val headerData: HeaderData,
    val topColor: String,
    val feedSlotId: Int?
) {
    /**
     * Every argument defaults to the current value, so callers pass only the fields that change;
     * topColor is never replaced here.
     */
    fun withNewLoad(
        isNewLoad: Boolean = false,
        dynamicContentList: List<Any> = this.dynamicContentList,
        dynamicContentLoadState: UiState = this.dynamicContentLoadState,
        searchScrollList: List<Any> = this.searchScrollList,
        headerData: HeaderData = this.headerData,
        feedSlotId: Int? = this.feedSlotId
    ): HomeAggregateData {
        // With isNewLoad false the id stays the same, so anything keyed on uniqueId sees the same
        // load; true gives a fresh random UUID string.
        val newId = if (isNewLoad) UUID.randomUUID().toString() else uniqueId
        return copy(
            uniqueId = newId,
            dynamicContentList = dynamicContentList,
            dynamicContentLoadState = dynamicContentLoadState,
            searchScrollList = searchScrollList,
            headerData = headerData,
            feedSlotId = feedSlotId
        )
    }
}
