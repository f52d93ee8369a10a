/*
 * Sets the map height from screen height and the expanded flag, then logs a SearchSheetState built
 * on that height state.
 */
package app.map2

import android.content.res.Configuration
import app.AppServices
import J0.e0_2
import Q1.e_2

class MapHeightCalculator(
    val configuration: Configuration,
    val isExpanded: e0_2<Boolean>,
    val mapHeight: e0_2<e_2>
) {

    fun run(){
        // 展开时占屏幕高度的 70%，否则 40%
        val height = configuration.screenHeightDp * if (isExpanded.value) 0.7f else 0.4f
        // With screenHeightDp 800, this stores 560 when expanded and 320 otherwise.
        mapHeight.value = e_2(height.toFloat())
        AppServices.cityNavigator.log("MapLocationScreen", null, SearchSheetState(mapHeight, 0))
    }
}
