/*
 * Coroutine step that fetches the dialog's title and HTML body from the view model's store and
 * keeps the result as pendingAction. It then pushes the parsed text into dialogState.
 */
package privacy

import android.os.Build
import android.text.Html
import app.ui.lambda.LocaleCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the dialog's texts into [viewModel] and shows the dialog when there is a body. */
class PrivacyScreenLoader(private val viewModel: PrivacyViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pendingAction = viewModel.store.loadContent(viewModel.context)

        // A null result, or a null or blank body, leaves both states unchanged.
        if (viewModel.pendingAction?.content?.isBlank() == false) {
            val isValidContent = viewModel.pendingAction?.content?.isBlank() == false

            if (isValidContent) {
                viewModel.visibleState.update {
                    VisibleState(true, true)
                }
            }

            val title = viewModel.pendingAction?.title
            // API 24 and later parse through LocaleCompat; older versions use the single-argument
            // Html.fromHtml.
            val content = if (Build.VERSION.SDK_INT >= 24) {
                LocaleCompat.fromHtml(viewModel.pendingAction?.content)
            } else {
                Html.fromHtml(viewModel.pendingAction?.content)
            }

            // copy keeps the other dialog fields and replaces only title and content.
            viewModel.dialogState.update {
                it.copy(title = title, content = content)
            }
        }
    }
}
