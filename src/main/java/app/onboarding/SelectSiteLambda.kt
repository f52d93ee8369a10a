package app.onboarding

import com.ok.intl.feature.city.site.data.Site
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *  Отвечает за выбор сайта на экране онбординга.
 */
internal class SelectSiteLambda(private val viewModel: OnboardingViewModel, private val site: Site, private val trackClick: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Click tracking is launched separately, so selection and dismiss never wait for it.
        scope.launch {
            if (trackClick) viewModel.siteViewModel.return_siteClick()
        }
        val vm = viewModel.siteViewModel
        vm.selectSite(site)
        viewModel.dismiss()
    }
}
