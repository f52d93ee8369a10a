package privacy

import android.os.Build
import android.text.Html
import app.ui.lambda.LocaleCompat
import kotlinx.coroutines.flow.update

class PrivacyScreenLoader(private val viewModel: PrivacyViewModel) {

    suspend fun load() {
        viewModel.pendingAction = viewModel.store.loadContent(viewModel.context)

        // A null or blank body leaves both states untouched, so the dialog opens only when there
        // is text.
        if (viewModel.pendingAction?.body?.isBlank() == false) {
            val isValidContent = viewModel.pendingAction?.body?.isBlank() == false

            if (isValidContent) {
                viewModel.visibleState.update {
                    it.copy(isDialogVisible = true, isLoading = true)
                }
            }

            val title = viewModel.pendingAction?.title
            // Html.fromHtml without flags is deprecated from API 24, so newer devices parse
            // through LocaleCompat.
            val content = if (Build.VERSION.SDK_INT >= 24) {
                LocaleCompat.fromHtml(viewModel.pendingAction?.body)
            } else {
                Html.fromHtml(viewModel.pendingAction?.body)
            }

            viewModel.dialogState.update {
                it.copy(title = title, content = content)
            }
        }
    }
}
