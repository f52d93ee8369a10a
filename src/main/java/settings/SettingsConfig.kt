package settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.analytics3.MineEntryRow
import app.mine.net.MineViewModel
import com.ok.intl.feature.main.screen.mine.model.MineEntranceLocalItems
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

/**
 * The settings page (`core/settings`, built by app/di/modules/ModuleDefinitions.kt kind 7 and
 * opened by [app.mine.net.fetchSettingsRouteCoroutine]): the app's setting entries as the Mine tab
 * lists them (account, country, language, privacy, terms, support), loaded through [MineViewModel].
 */
class SettingsConfig(namespace: String) : SerializableRoute<Any?>(namespace) {
    @Composable
    override fun Content(pathName: String, params: Any?, commonParams: CommonParams) {
        val repository = koinViewModel<MineViewModel>()
        val body by repository.bodyState.collectAsState()
        LaunchedEffect(repository) { repository.loadMineData() }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(body.entranceList.orEmpty().filterIsInstance<MineEntranceLocalItems>()) { entry ->
                MineEntryRow(entry, repository)
            }
        }
    }
}
