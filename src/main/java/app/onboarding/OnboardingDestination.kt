package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.dispatch5.MultiLambda
import app.permission.compose.rememberPermissionLauncher
import app.site.LocaleListException
import app.talk.compose.TalkListItemsContent
import com.ok.intl.feature.city.site.data.Site
import hint.HintStep
import locale.LocaleStep
import nav.params.CommonParams
import network.SerializableRoute
import onboarding.OnboardingNotification
import org.koin.androidx.compose.koinViewModel
import permissions.NotificationPermissions
import site.SiteStep
import welcome.WelcomeStep

/**
 * The `core/onboarding` page: draws the view model's current step; each step's action hands the
 * choice to the view model, which moves on to the next step.
 */
class OnboardingDestination(path: String) : SerializableRoute<Unit>(path) {
    @Composable
    override fun Content(pathName: String, params: Unit?, commonParams: CommonParams) {
        val viewModel = koinViewModel<OnboardingViewModel>()
        val step by viewModel.currentStepFlow.collectAsState()
        when (step) {
            WelcomeStep -> Column {
                Text("Welcome")
                Button(onClick = { viewModel.dismiss() }) { Text("Start") }
            }
            OnboardingNotification.INSTANCE -> {
                // The system asks for the first commit's notification permissions; any answer moves on.
                @Suppress("UNCHECKED_CAST")
                val launcher = rememberPermissionLauncher(NotificationPermissions.permissions as List<String>,
                    onDenied = { viewModel.dismiss() }, onFailed = { viewModel.dismiss() })
                Column {
                    Text("Allow notifications to hear about messages and offers")
                    Button(onClick = { launcher.launch() }) { Text("Allow") }
                    TextButton(onClick = { viewModel.dismiss() }) { Text("Not now") }
                }
            }
            // The located country's sites in its several languages, else the current country's languages.
            LocaleStep -> {
                val state by viewModel.dialogState.collectAsState()
                val languages by viewModel.sessionsView.collectAsState()
                val located = (state as? LocaleListException)?.locales?.mapNotNull { (it as Site).language }
                LazyColumn {
                    items(located ?: languages) { language ->
                        TextButton(onClick = { MultiLambda(viewModel, 27)(language) }) { Text(language.name) }
                    }
                }
            }
            SiteStep -> {
                val sites by viewModel.selectedFlow.collectAsState()
                // Each row is the first commit's lazy site row (TalkListItemsContent case 2); none is selected yet. A pick goes to the view model (hub MultiLambda kind 27).
                val row = remember(sites, viewModel) { TalkListItemsContent(sites, null, MultiLambda(viewModel, 27), 2) }
                LazyColumn {
                    @Suppress("UNCHECKED_CAST")
                    items(sites.size, itemContent = row as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
            HintStep -> {
                val hint by viewModel.hintStateView.collectAsState()
                Column {
                    Text(hint.content?.toString().orEmpty())
                    Button(onClick = { viewModel.dismiss() }) { Text(hint.title.orEmpty()) }
                }
            }
            // The end step navigates away and is never drawn.
            else -> {}
        }
    }
}
