package app.ui.lambda

import android.os.LocaleList
import java.util.Locale

/**
 * LocaleList reads that exist only from API 24; callers check the API level first.
 */
object LocaleCompat {
    /**
     * The first (primary) locale of the list, or null when the list is empty.
     */
    @JvmStatic
    fun firstLocale(locales: LocaleList): Locale? = locales.get(0)
}
