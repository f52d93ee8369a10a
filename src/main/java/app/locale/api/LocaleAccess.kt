package app.locale.api

import com.dortefen.service.api.locale.WBLocale

/** The app's current locale (the name some callers use for [LocaleProvider.loadLocale]). */
suspend fun LocaleProvider.getLocale(): WBLocale = loadLocale()
