package app.analytics3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mine.net.EditProfileLambda
import app.mine.net.fetchSettingsRouteCoroutine
import app.mine.net.openMyPostRouteCoroutine
import app.mine.net.openPublishRouteCoroutine
import com.ok.intl.R
import com.ok.intl.feature.main.screen.mine.model.MineEntranceLocalItems
import kotlinx.coroutines.launch

/**
 * The Mine tab: the profile header (the user's name and post count when logged in, the login entry
 * otherwise) and the local entries (account, country, language, privacy, terms, support). It loads
 * through [MineViewModel.refresh] when first drawn.
 */
@Composable
internal fun MineScreen(viewModel: MineViewModel) {
    val repository = viewModel.repository
    val body by repository.bodyState.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(viewModel) { viewModel.refresh(false) }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Tapping the header edits the profile (the click tracked), or opens the login page when logged out.
                Column(modifier = Modifier.weight(1f).clickable {
                    if (body.isLogin == true) scope.launch(block = ProfileEditClickTracker())
                    scope.launch(block = EditProfileLambda(repository))
                }.padding(16.dp)) {
                    if (body.isLogin == true) {
                        Text(body.headerInfo?.username.orEmpty())
                        Text(
                            "${stringResource(R.string.mine_posts)} ${body.postCount ?: "0"}",
                            modifier = Modifier.clickable { scope.launch { openMyPostRouteCoroutine() } }
                        )
                        // The post entry opens the RN Publish page, the click tracked with the post count.
                        Text(stringResource(R.string.mine_create_post), modifier = Modifier.clickable {
                            scope.launch(block = CreatePostClickTracker(body.postCount ?: "0"))
                            scope.launch { openPublishRouteCoroutine() }
                        })
                    } else {
                        Text(stringResource(R.string.mine_login_register))
                    }
                }
                // The settings page.
                Text(stringResource(R.string.mine_settings), modifier = Modifier.clickable {
                    scope.launch(block = SettingsClickTracker())
                    scope.launch { fetchSettingsRouteCoroutine() }
                }.padding(16.dp))
            }
        }
        items(body.entranceList.orEmpty().filterIsInstance<MineEntranceLocalItems>()) { entry ->
            MineEntryRow(entry, repository)
        }
    }
}
