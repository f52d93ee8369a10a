package app.onboarding

import analytics.AnalyticsEvent
import com.dortefen.service.api.locale.LanguageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.AppServices

/**
 *  Отвечает за изменение языка на экране онбординга.
 */
internal class ChangeLanguageLambda(private val viewModel: OnboardingViewModel, private val language: LanguageInfo) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Analytics runs in its own coroutine, so applying the language and dismissing never wait
        // for tracking.
        scope.launch {
            val vm = viewModel.siteViewModel
            val props = mutableMapOf<String, String>()
            props["language"] = language.language
            val event = AnalyticsEvent("language_settings_click", props)
            AppServices.analytics.track(event)
        }
        val vm = viewModel.siteViewModel
        // Only the language is tracked, and the country goes only to applyLanguage.
        vm.applyLanguage(language.getLanguage(), language.getCountry())
        viewModel.dismiss()
    }
}
