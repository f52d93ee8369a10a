/*
 * Opens "core/common" with url and title params, or does nothing when the url is blank.
 */
package app.mine.net

import app.AppServices

suspend fun openUrlWithTitleCoroutine(url: String, title: String) {
    if (!url.isBlank()) {
        AppServices.resourceProvider.openWithParams(
            "core/common",
            hashMapOf("url" to url, "title" to title)
        )
    }
}
