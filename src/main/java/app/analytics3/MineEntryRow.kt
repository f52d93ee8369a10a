package app.analytics3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppServices
import app.mine.net.AccountSettingsLambda
import app.mine.net.CountryPickerLambda
import app.mine.net.LanguagePickerLambda
import app.mine.net.MineViewModel
import app.mine.net.ResumeSuspendLambda
import app.mine.net.openUrlWithTitleCoroutine
import com.ok.intl.feature.main.screen.mine.model.MineEntranceLocalItems
import kotlinx.coroutines.launch

/**
 * One local entry of the Mine tab and of the settings page (account, country, language, privacy,
 * terms, support): its title and value; a tap opens its page, the privacy and terms links and the
 * support info coming from [repository]'s loaded body.
 */
@Composable
fun MineEntryRow(entry: MineEntranceLocalItems, repository: MineViewModel) {
    val body by repository.bodyState.collectAsState()
    val scope = rememberCoroutineScope()
    val title = stringResource(entry.titleRes)
    Row(modifier = Modifier.fillMaxWidth().clickable {
        scope.launch {
            // Each entry's click is tracked (its tracker launched beside the opening) before its page opens.
            when (entry.id) {
                "accountSettings" -> AccountSettingsLambda()(this)
                "country" -> { launch(block = CountryRegionClickTracker()); CountryPickerLambda(repository)(this) }
                "language" -> { launch(block = LanguageClickTracker()); LanguagePickerLambda()(this) }
                "privacy" -> { launch(block = PrivacyPolicyClickTracker()); openUrlWithTitleCoroutine(body.settings?.privacy.orEmpty(), title) }
                "terms" -> { launch(block = TermsClickTracker()); openUrlWithTitleCoroutine(body.settings?.terms.orEmpty(), title) }
                "support" -> { launch(block = SupportClickTracker()); ResumeSuspendLambda(repository)(this) }
            }
        }
    }.padding(16.dp)) {
        Text(title, modifier = Modifier.weight(1f))
        entry.value?.let { Text(it) }
    }
    if (entry.showLine) HorizontalDivider()
}
