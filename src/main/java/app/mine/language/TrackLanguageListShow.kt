/*
 * Logs the language-list shown event with no extra parameters.
 */
package app.mine.language

import app.AppServices
import app.analytics.trackEvent

// 语言列表展示埋点
class TrackLanguageListShow {
  suspend fun run() {
    trackEvent("lang_list_show", null, AppServices.settingsStore)
  }
}
