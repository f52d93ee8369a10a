package app.site

import com.ok.intl.feature.city.site.data.Site

/** The site list's load events (app/map2/MapEventCollector kind 11 applies them to app.siteselect.SiteViewModel). */
sealed interface SiteEvent

object SiteIdle : SiteEvent

data class SiteSelected(val site: Site) : SiteEvent

data class SitesLoaded(val sites: List<Site>) : SiteEvent

object SitesFailed : SiteEvent
