package app.chat.dialog

import app.AppServices
import app.util5.openPage

/**
 * 打开通用网页
 *
 * @param url
 * @param title
 */
class CommonPageOpener(private val url: String, private val title: String) {
    suspend fun run() {
        // The url and title are passed unchanged to the "core/common" page route.
        AppServices.resourceProvider.openPage(
            "core/common", hashMapOf(
                "url" to url,
                "title" to title
            )
        )
    }
}

/** The page opening as the coroutine block the country picker's page link launches (app/dispatch9/LambdaDispatcher kind 12). */
@Suppress("UNUSED_PARAMETER")
fun CommonPageOpener(url: String, title: String, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { CommonPageOpener(url, title).run() }
