package app.onboarding

import com.ok.intl.feature.city.site.data.Site
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.AppServices
import app.analytics.AnalyticsEvent

/**
 *  Отвечает за выбор сайта на экране онбординга.
 */
internal class SelectSiteLambda(private val viewModel: OnboardingViewModel, private val site: Site, private val trackClick: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Click tracking is launched separately, so selection and dismiss never wait for it.
        scope.launch {
            if (trackClick) AppServices.analytics.track(AnalyticsEvent("site_click", mapOf("country" to site.countryInfo?.code, "language" to site.language?.language)))
        }
        // The chosen site's language and country are applied as the app locale.
        viewModel.siteRepository.selectSite(site, true)
        viewModel.dismiss()
    }
}
