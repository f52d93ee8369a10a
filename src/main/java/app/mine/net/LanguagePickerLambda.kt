/*
 * Opens the language picker dialog route, with no parameters and no result callback.
 */
package app.mine.net

import app.AppServices
import app.util5.ReactUtils
import kotlinx.coroutines.CoroutineScope

internal class LanguagePickerLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReactUtils.openRoute(AppServices.resourceProvider, "dialog/core/language")
    }
}
