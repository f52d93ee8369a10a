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

/** The tracking as the coroutine block the language picker launches (app/dispatch9/LambdaDispatcher kind 15). */
@Suppress("UNUSED_PARAMETER")
fun TrackLanguageCloseClick(arity: Int, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { TrackLanguageCloseClick().run() }
