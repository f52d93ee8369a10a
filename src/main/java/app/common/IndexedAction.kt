package app.common

import androidx.lifecycle.viewModelScope
import app.analytics3.CountryRegionClickTracker
import app.analytics3.LanguageClickTracker
import app.analytics3.PrivacyPolicyClickTracker
import app.analytics3.SettingsClickTracker
import app.analytics3.SupportClickTracker
import app.analytics3.TermsClickTracker
import app.mine.net.AccountSettingsLambda
import app.mine.net.CountryPickerLambda
import app.mine.net.LanguagePickerLambda
import app.mine.net.MineViewModel
import app.mine.net.ResumeSuspendLambda
import app.mine.net.fetchSettingsRouteCoroutine
import app.mine.net.openUrlWithTitleCoroutine
import com.ok.intl.feature.main.screen.mine.model.MineEntranceLocalItems
import kotlinx.coroutines.launch

/**
 * A click on the entry at [index] of [target]'s list, as app/connect/ComposeLambda kind 1 builds it
 * for the Mine list (kind 2, the only kind the tree builds): the entry's click is reported (its
 * app/analytics3 tracker) and its page opens, the privacy and terms links and the support info
 * coming from the loaded Mine body.
 */
class IndexedAction(private val target: Any?, private val index: Int, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val viewModel = target as MineViewModel
        val entry = viewModel.bodyState.value.entranceList?.getOrNull(index) as? MineEntranceLocalItems ?: return
        val body = viewModel.bodyState.value
        val title = viewModel.application.getString(entry.titleRes)
        val tracker = viewModel.tracker.scope
        viewModel.viewModelScope.launch {
            when (entry.id) {
                "accountSettings" -> AccountSettingsLambda()(this)
                "country" -> { tracker.launch(block = CountryRegionClickTracker()); CountryPickerLambda(viewModel)(this) }
                "language" -> { tracker.launch(block = LanguageClickTracker()); LanguagePickerLambda()(this) }
                "privacy" -> { tracker.launch(block = PrivacyPolicyClickTracker()); openUrlWithTitleCoroutine(body.settings?.privacy.orEmpty(), title) }
                "terms" -> { tracker.launch(block = TermsClickTracker()); openUrlWithTitleCoroutine(body.settings?.terms.orEmpty(), title) }
                "support" -> { tracker.launch(block = SupportClickTracker()); ResumeSuspendLambda(viewModel)(this) }
                "settings" -> { tracker.launch(block = SettingsClickTracker()); fetchSettingsRouteCoroutine() }
            }
        }
    }
}
