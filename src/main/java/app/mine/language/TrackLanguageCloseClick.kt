package app.mine.language

import app.AppServices
import app.analytics.trackEvent

// 关闭按钮点击埋点
class TrackLanguageCloseClick {
  suspend fun run() {
    // Sends the close-click event with no extra parameters.
    trackEvent("lang_close_btn_click", null, AppServices.settingsStore)
  }
}
