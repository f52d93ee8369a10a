package app.dialogpage

import app.AppServices
import app.util5.ReactUtils

/**
 * 页面预热协程
 */
suspend fun pageWarmupCoroutine() {
    val resourceProvider = AppServices.resourceProvider
    ReactUtils.warmUpRoute(resourceProvider)
}
