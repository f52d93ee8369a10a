/*
 * Works out a region code and the user's locales from a React application context. getRegion first
 * reads a system property by reflection, and only when that yields an empty string uses the
 * country of the primary locale, with "US" as the last fallback. getPrimaryLocale and getLocales
 * branch on API level N: from N on they read locale lists, below it the single configuration
 * locale. The companion also exposes two fixed lists of region codes.
 */
package mh

import android.os.Build
import arrays.ArrayUtils
import com.facebook.react.bridge.ReactApplicationContext
import app.ui.lambda.LocaleCompat
import java.util.ArrayList
import java.util.Locale
import lists.ListUtils
import locales.LocaleConverter
import locales.LocaleLists
import locales.PlatformLocaleList

abstract class RegionUtils {
    companion object {
        @JvmField
        val usRegionCodes = ArrayUtils.asList(
            arrayOf(
                "BS", "BZ", "KY", "PR", "PW", "US"
            )
        )

        @JvmField
        val fallbackRegionCodes = ArrayUtils.asList(arrayOf("LR", "MM", "US"))

        @JvmStatic
        fun getRegion(context: ReactApplicationContext): String {
            var region = ""

            try {
                // The class is reached by reflection; any failure, including a null result making
                // !! throw, is swallowed and region stays "".
                @Suppress("PrivateApi") val systemPropertiesClass =
                    Class.forName("android.os.SystemProperties")
                val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
                region = getMethod.invoke(systemPropertiesClass, "ro.miui.region")!! as String
            } catch (ignored: Exception) {
            }

            // try Locale
            val c = getCountryCode(getPrimaryLocale(context))

            // The locale code is computed even when the property already gave a region. Example:
            // an empty property with locale en_GB gives "GB"; an empty property and an empty
            // country give "US".
            if (region.isEmpty()) region = c.ifEmpty { "US" }

            return region
        }

        @JvmStatic
        fun getCountryCode(locale: Locale): String {
            var c = ""
            try {
                c = locale.country
                // Country "419" maps to "UN", other non-empty codes are upper-cased with the
                // default locale, and an empty country stays "".
                c = if ("419" == c) {
                    "UN"
                } else if (c.isNotEmpty()) {
                    c.uppercase(Locale.getDefault())
                } else ""
            } catch (ignored: Exception) {
            }
            return c
        }

        @JvmStatic
        fun getPrimaryLocale(context: ReactApplicationContext): Locale {
            val config = context.resources.configuration
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The !! throws if the list yields no first locale.
                LocaleCompat.firstLocale(config.locales)!!
            } else config.locale
        }

        @JvmStatic
        fun getLocales(context: ReactApplicationContext): List<Locale> {
            val config = context.resources.configuration
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                ListUtils.singletonList(config.locale)
            } else {
                val localeList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From N on, this reads the default locale list rather than the context's
                    // configuration.
                    LocaleConverter(PlatformLocaleList(LocaleLists.getDefault()))
                } else {
                    LocaleConverter.of(Locale.getDefault())
                }
                val locales = localeList.delegate
                val size = locales.size()
                val result = ArrayList<Locale>(size)
                for (i in 0 until size) {
                    // Copies entries in order; a null entry makes !! throw.
                    result.add(locales.get(i)!!)
                }
                result
            }
        }
    }
}
