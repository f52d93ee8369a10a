/*
 * Holds the picker's state flows and switches the app locale to a chosen row, then logs the old
 * and new language names without waiting for the log.
 */
package app.mine.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.analytics.AnalyticsEvent
import com.ok.intl.feature.main.screen.mine.language.LanguageModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LanguageViewModel(val languageModelLoader: LanguageModelLoader) : ViewModel() {
  // 缓存当前选中的index
  var pendingIndex: Int? = null

  // 维护按钮状态
  val isBusy = MutableStateFlow(false)
  val isIdle = MutableStateFlow(true)

  /**
   * Null until LanguageViewInit loads it; ResetSelectionAction sets it back to null.
   */
  val languageModel = MutableStateFlow<LanguageModel?>(null)
  val selectedIndex = MutableStateFlow<Int?>(null)

  // 切换语言
  suspend fun selectLanguage(itemIndex: Int) {
    // 当前语言
    val curLanguageInfo = AppServices.featureToggles.loadLocale()

    // 要切换的新语言信息
    val model = languageModel.value
    val list = model?.list
    // A negative or out-of-range index yields null through getOrNull, so the method returns
    // without changing the locale.
    val newLanguageInfo = if (model != null && list != null) list.getOrNull(itemIndex) else null
    if (newLanguageInfo == null) {
      return
    }
    val newLanguage = newLanguageInfo.language
    // 语言为空不切换
    if (newLanguage.isNullOrBlank()) {
      return
    }

    // 切换语言
    AppServices.featureToggles.updateLocale(newLanguage, null)

    // The current language was read before the update, so the event reports the language in use
    // before the switch.
    viewModelScope.launch {
      // 埋点
      AppServices.settingsStore.track(
        AnalyticsEvent(
          "lang_confirm_btn_click",
          mapOf(
            "current_language" to curLanguageInfo.languageInfo.name,
            "Switch_language" to newLanguageInfo.name
          )
        )
      )
    }
  }
}
