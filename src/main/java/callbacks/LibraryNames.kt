@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package callbacks

/** Two-argument callbacks: 5 the home page's pull refresh, 11 the password stage's event report (event, params). */
class PairCallbacks(val target: Any, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        if (kind == 5) (target as home.HomeViewModel).launchInitialLoad(true)
        else (target as login.PasswordViewModel).trackEvent(p1 as String, p2 as Map<String, String?>?)
    }
}

/** Kind 7: the feed's load-more event is consumed (nothing else to do). */
class StateCallbacks(val state: Any?, val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
