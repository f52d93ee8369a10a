package app.city

/** The city sheet's view model under the name app/compose/lambda2/StreamItemContent's city chips (kind 2) use. */
typealias CityListState = app.chat.startup.CitySelectViewModel

// The country/site picker under the names hub app/dispatch5/MultiLambda kind 19 uses.

typealias CityViewModel = app.dalradex.CityViewModel

/** Selects [site] in the site repository (kind 19; the lowered lambda's completion is unused). */
fun SelectSiteTask(owner: CityViewModel, site: com.ok.intl.feature.city.site.data.Site, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { owner.siteRepository.selectSite(site, true) }

/** The saved-site step (kind 19); no file in the tree says what it does beyond the selection. */
fun SiteSavedTask(site: com.ok.intl.feature.city.site.data.Site, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {}
