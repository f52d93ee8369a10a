package app.onboarding

import app.analytics.AnalyticsEvent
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
            val props = mutableMapOf<String, String>()
            props["language"] = language.language
            val event = AnalyticsEvent("language_settings_click", props)
            AppServices.analytics.track(event)
        }
        // Only the language is tracked, and the country goes only to the locale service.
        AppServices.siteDataSource.updateLocale(language.language, language.country)
        viewModel.dismiss()
    }
}
