package app.site

import com.ok.intl.feature.city.site.data.Site

/** The site is still being located. */
object InitialUiState : LocaleBase()

/** No site could be located; the user picks one from the list. */
object NoSiteState : LocaleBase()

/** Exactly one site matches the located country (or its one matching the device language). */
data class SingleSiteState(val site: Site) : LocaleBase()
