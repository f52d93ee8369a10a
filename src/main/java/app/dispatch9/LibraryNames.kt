package app.dispatch9

// Names the home rows' lowered code in this package uses without importing them.

typealias QuickAccessItem = quickaccess.QuickAccessItem

/** A category shortcut's name and category id, as the trackers read them. */
val QuickAccessItem.text: String get() = itemName
val QuickAccessItem.id: String get() = categoryId

/** A tapped category shortcut's action: opens its jumpInfo through the router. */
class QuickAccessActionLambda(private val item: QuickAccessItem) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        app.AppServices.router.open(item.jumpInfo)
    }
}

/** A tapped category shortcut's report (home_category_click): CategoryClickTracker. */
fun QuickAccessTrackLambda(owner: StoreViewModel, index: Int, item: QuickAccessItem) = CategoryClickTracker(index, item)

/** The category row's first-slide report as a launchable block (app/dispatch5/MultiLambda kind 26; the lowered lambda's arity and completion are unused). */
fun CategorySlideTracker(arity: Int, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { CategorySlideTracker().invoke(this) }
