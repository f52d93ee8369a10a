package app.ui.lambda

import android.os.LocaleList
import android.text.Html
import android.text.Spanned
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

    /** [html] parsed in legacy mode (paragraphs apart by blank lines), the API 24 form. */
    @JvmStatic
    fun fromHtml(html: String?): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
