package app.analytics3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dispatch9.LambdaDispatcher
import app.mine.net.MineHeaderItem
import app.mine.net.fetchSettingsRouteCoroutine
import com.ok.intl.R
import com.ok.intl.feature.main.screen.mine.model.MineEntranceLocalItems
import kotlinx.coroutines.launch

/**
 * The Mine tab: the first commit's profile header ([MineHeaderItem]: the user's name and post
 * count when logged in, the login entry otherwise), the settings entry and the local entries
 * (account, country, language, privacy, terms, support). It loads through [MineViewModel.refresh]
 * on every resume of its lifecycle owner, first drawing included (app/dispatch9/LambdaDispatcher
 * kind 6 registers LifecycleDispatcher kind 2 and removes it on leaving).
 */
@Composable
internal fun MineScreen(viewModel: MineViewModel) {
    val repository = viewModel.repository
    val bodyState = repository.bodyState.collectAsState()
    val body by bodyState
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, viewModel) { LambdaDispatcher(6, owner, viewModel)(this) as DisposableEffectResult }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // The first commit's header: the user row (a tap edits the profile, or opens the login
        // page when signed out), the post card when signed in, the banner otherwise; shifted as the
        // first commit's Mine body shifts it (the screen width's 0.612 less 45 dp).
        item { MineHeaderItem(viewModel, Modifier, screenWidth * 0.612f - 45, bodyState) }
        item {
            // The settings page.
            Text(stringResource(R.string.mine_settings), modifier = Modifier.fillMaxWidth().clickable {
                scope.launch(block = SettingsClickTracker())
                scope.launch { fetchSettingsRouteCoroutine() }
            }.padding(16.dp))
        }
        items(body.entranceList.orEmpty().filterIsInstance<MineEntranceLocalItems>()) { entry ->
            MineEntryRow(entry, repository)
        }
    }
}
