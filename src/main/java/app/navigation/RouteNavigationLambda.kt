/*
 * One function object used in two ways, chosen by kind. Kind 0 applies popUpTo(route) to a
 * NavOptionsBuilder. Any other kind returns a copy of HomeAggregateData with withFavorite applied
 * to its stream and feed items. In that mode, route and inclusive are passed straight to
 * withFavorite, so they mean whatever that function makes of them. The input data is left as is
 * and a new copy is returned.
 */
package app.navigation

import com.ok.intl.feature.main.screen.home.ui.HomeDynamicContentItem
import com.ok.intl.feature.main.screen.home.ui.stream.HomeHorizonStreamItem
import com.ok.intl.feature.main.screen.home.ui.stream.withFavorite
import androidx.navigation.NavOptionsBuilder
import home.HomeAggregateData

class RouteNavigationLambda(
    val route: String,
    val inclusive: Boolean,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val z = inclusive
        val str = route
        when (kind) {
            0 -> {
                var navOptionsBuilder = p1 as NavOptionsBuilder
                // Blank covers whitespace-only text too, so a route of " " also throws.
                if (str.isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                } else {
                    // saveState is forced to false. Unit is returned because the function's result
                    // type is Any?.
                    navOptionsBuilder.popUpTo(str) { inclusive = z; saveState = false }
                    return Unit
                }
            }

            else -> {
                var homeAggregateData = p1 as HomeAggregateData
                // The list is presized from the source items.
                var arrayList = ArrayList<Any>(homeAggregateData.dynamicContentList.size)
                for (any in homeAggregateData.dynamicContentList) {
                    var item = any
                    // For a horizon stream, each of its items is mapped. For a waterfall feed, its
                    // single feedItem is mapped. Every other item is kept as the same instance,
                    // and the list order is preserved.
                    if (any is HomeDynamicContentItem.HorizonStream) {
                        var horizonStream = any as HomeDynamicContentItem.HorizonStream
                        var items = horizonStream.items
                        var arrayList2 = ArrayList<HomeHorizonStreamItem>(items.size)
                        for (homeHorizonStreamItem in items) {
                            arrayList2.add(
                                homeHorizonStreamItem.withFavorite(
                                    str,
                                    z
                                )
                            )
                        }
                        item = horizonStream.copy(
                            items = arrayList2
                        )
                    } else {
                        if (any is HomeDynamicContentItem.WaterFallFeed) {
                            item = any.copy(
                                feedItem = any.feedItem.withFavorite(
                                    str,
                                    z
                                )
                            )
                        }
                    }
                    arrayList.add(item)
                }
                return homeAggregateData.copy(dynamicContentList = arrayList)
            }
        }
    }
}
