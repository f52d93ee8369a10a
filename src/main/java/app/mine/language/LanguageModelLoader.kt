/*
 * Builds the language picker's model from two localized strings, the available languages and the
 * current locale, reading the feature toggles on each call.
 */
package app.mine.language

import android.content.Context
import app.AppServices
import app.R
import com.ok.intl.feature.main.screen.mine.language.LanguageModel

// 语言模型加载
class LanguageModelLoader {
  suspend fun loadModel(context: Context): LanguageModel {
    val title = context.getString(R.string.choose_language)
    val languages = AppServices.featureToggles.loadLanguages()
    val languageInfo = AppServices.featureToggles.loadLocale()
    // Only the language code of the current locale goes into the model.
    val curLanguage = languageInfo.language
    val confirmText = context.getString(R.string.app_confirm)
    return LanguageModel(title, languages, curLanguage, confirmText)
  }
}
