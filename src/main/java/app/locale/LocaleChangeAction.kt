/*
 * Acts as a two-argument function whose work depends on tag. Tag 0 stores each coroutine context
 * element it receives into the array held in first, at the slot counted by the IntRef in second.
 * Any other tag applies a locale to an activity. It clears the hook listener and logs stage 2.
 * Below API 33 it also fixes the layout direction, recreates the activity and logs stage 3. On
 * every API level it then completes the pending deferred.
 */
package app.locale

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import app.AppServices
import app.locale2.LocaleLogMessage
import localehooks.LocaleHooks
import logger.Logger
import java.io.Serializable
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class LocaleChangeAction(
    @JvmField val first: Serializable,
    @JvmField val second: Serializable,
    @JvmField val tag: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                val element = p2 as CoroutineContext.Element
                val counter = second as Ref.IntRef
                // Post-increment writes to the current slot and then advances it: with the counter
                // at 0 the element lands in slot 0 and the counter becomes 1.
                val index = counter.element++
                (first as Array<CoroutineContext>)[index] = element
                return Unit
            }
            else -> {
                val activity = p1 as Activity
                val locale = p2 as Locale
                LocaleHooks.listener = null
                val logger: Logger = AppServices.logger
                val firstText = first as String
                val secondText = second as String
                logger.log("WBLocaleManager", null, LocaleLogMessage(firstText, secondText, 2))
                if (Build.VERSION.SDK_INT < 33) {
                    val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
                    // Only a right-to-left locale keeps 1; every other value becomes 0,
                    // left-to-right, and the decor view is changed only when it differs.
                    var direction = 1
                    if (layoutDirection != 1) {
                        direction = 0
                    }
                    if (activity.getWindow().getDecorView().getLayoutDirection() != direction) {
                        activity.getWindow().getDecorView().setLayoutDirection(direction)
                    }
                    activity.recreate()
                    logger.log("WBLocaleManager", null, LocaleLogMessage(firstText, secondText, 3))
                }
                // When no deferred is set, the safe call skips completion.
                LocaleHooks.deferred?.complete(locale)
                return Unit
            }
        }
    }
}
