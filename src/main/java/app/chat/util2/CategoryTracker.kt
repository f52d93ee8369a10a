package app.chat.util2

import kotlinx.coroutines.CoroutineScope

/** The home category row's show reports: the 1-based positions already reported ([shown]), and the [scope] they run in. */
class CategoryTracker(val scope: CoroutineScope) {
    val shown = mutableSetOf<Int>()
}
