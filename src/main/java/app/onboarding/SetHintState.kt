/*
 * Sets the hint state's title to the continue string and its content to the parsed title HTML,
 * leaving the state untouched when the title string is blank.
 */
package app.onboarding

import android.os.Build
import android.text.Html
import app.R

/**
 *  Отвечает за установку состояния подсказки (html-разметки) и текста кнопки.
 */
internal class SetHintState(private val viewModel: OnboardingViewModel) {
    operator fun invoke() {
        val context = viewModel.context
        val str1 = context.getString(R.string.onboarding_city_continue)
        val str2 = context.getString(R.string.onboarding_city_title)
        if (!str2.isBlank()) {
            // Compare-and-set retry: if another writer changes hintState between the read and the
            // write, the copy is rebuilt from the newer value, keeping its other fields.
            while (true) {
                val current = viewModel.hintState.value
                val htmlText = if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(str2, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(str2)
                }
                val newState = current.copy(title = str1, content = htmlText)
                if (viewModel.hintState.compareAndSet(current, newState)) break
            }
        }
    }
}
