package app.chat.util2

import kotlinx.coroutines.CoroutineScope

/** The home category row's show reports: the 1-based positions already reported ([shown]), and the [scope] they run in. */
class CategoryTracker(val scope: CoroutineScope) {
    /** Set once the row's first slide is reported (app/dispatch5/MultiLambda kind 26). */
    var reported = false
    val shown = mutableSetOf<Int>()
}
