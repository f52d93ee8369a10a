package app.location

import androidx.compose.foundation.lazy.LazyListState

// A lazy list's snapshot readers under the name the app's snapshotFlow blocks give them.

/** Kind 1: the list's layout info (a home stream row's, read by app/home/stream/HomeFlowCollector). */
class MapCollector(val listState: LazyListState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> listState.layoutInfo
        else -> error("MapCollector kind $kind is not joined")
    }
}

/** The location service under the name app/dispatch9/LambdaDispatcher (kinds 4, 5) imports. */
typealias LocationService = location.LocationService

/** The language list's rows (the first commit's app.region.LazyListContent, variant 0) as privacy/ComposeSlotLambda kind 2 builds them. */
@Suppress("UNCHECKED_CAST")
fun LocationListContent(languages: List<*>, width: Float, onItemClick: kotlin.jvm.functions.Function2<*, *, *>, location: com.ok.intl.feature.city.site.data.Location) =
    app.region.LazyListContent(languages as List<com.dortefen.service.api.locale.LanguageInfo>, width,
        onItemClick as (com.dortefen.service.api.locale.LanguageInfo, com.ok.intl.feature.city.site.data.Location) -> Unit, location)
