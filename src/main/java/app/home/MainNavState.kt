package app.home

/**
 * One bottom tab as the bar draws it: icons and labels are resource ids or strings (see
 * TabConfig.resolveIcon/resolveLabel), colours are "#rrggbb", unreadCount a badge (null: none).
 */
data class MainNavState(
    val id: Int,
    val route: String,
    val selected: Boolean,
    val selectedIcon: Any?,
    val unselectedIcon: Any?,
    val selectedLabel: Any?,
    val unselectedLabel: Any?,
    val selectedLabelColor: String,
    val unselectedLabelColor: String,
    val unreadCount: Int?
)

/** A bottom tab as app/connect/ComposeLambda kind 0 reads it. */
typealias MainTab = MainNavState

/** The tab's key, matched against its page's ([app.pages.key]): its route. */
val MainNavState.key: String get() = route

/** The tab's config as the first commit's TabLabelLambda reads it: its icons and labels under TabConfig's keys (a null one left out). */
val MainNavState.config: org.json.JSONObject
    get() = org.json.JSONObject().put("selectedIcon", selectedIcon).put("unselectedIcon", unselectedIcon)
        .put("selectedLabel", selectedLabel).put("unselectedLabel", unselectedLabel)
