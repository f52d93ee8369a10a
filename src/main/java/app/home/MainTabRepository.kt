package app.home

import org.json.JSONArray

/**
 * The bottom tabs, read from a tab config array (TabConfig.TABS, in display order); the tab's
 * position is its id.
 */
class MainTabRepository {
    suspend fun getBottomNavigation(): List<MainNavState> = parse(TabConfig.TABS)

    companion object {
        /** The built-in tabs, used when the configured list cannot be read. */
        fun getFallbackBottomNavigation(): List<MainNavState> = parse(TabConfig.TABS)

        private fun parse(array: JSONArray): List<MainNavState> = List(array.length()) { i ->
            val tab = array.getJSONObject(i)
            MainNavState(
                id = i,
                route = tab.getString("route"),
                selected = tab.optBoolean("selected"),
                selectedIcon = tab.opt("selectedIcon"),
                unselectedIcon = tab.opt("unselectedIcon"),
                selectedLabel = tab.opt("selectedLabel"),
                unselectedLabel = tab.opt("unselectedLabel"),
                selectedLabelColor = tab.optString("selectedLabelColor", "#111111"),
                unselectedLabelColor = tab.optString("unselectedLabelColor", "#111111"),
                unreadCount = if (tab.has("unreadCount")) tab.getInt("unreadCount") else null
            )
        }
    }
}
