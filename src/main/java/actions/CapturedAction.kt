@file:Suppress("UNCHECKED_CAST")

package actions

/**
 * Click actions that app/chat/startup/ComposeSwitchLambda remembers, by [kind]: 6 cancels the city
 * sheet's search (clears the field's text and the list's keyword), 11 hands the boost view model to
 * the share callback, 27 hands a menu option to its select callback.
 */
class CapturedAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> {
                (second as androidx.compose.runtime.MutableState<Any?>?)?.value = ""
                (first as app.chat.startup.CitySelectViewModel?)?.search("")
            }
            11 -> (second as share.BoostShareCallback?)?.invoke(first as boost.BoostViewModel?)
            else -> (first as ((Any?) -> Any?)?)?.invoke(second)
        }
    }
}
