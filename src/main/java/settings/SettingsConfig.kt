package settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.connect.ComposeLambda
import app.mine.net.MineViewModel
import com.ok.intl.feature.main.screen.mine.model.MineEntranceLocalItems
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

/**
 * The settings page (`core/settings`, built by app/di/modules/ModuleDefinitions.kt kind 7 and
 * opened by [app.mine.net.fetchSettingsRouteCoroutine] from the Mine tab's Settings entry): the
 * app's setting entries as the Mine tab lists them (account, country, language, privacy, terms,
 * support), loaded through [MineViewModel] and drawn and clicked as the Mine list's rows
 * (app/connect/ComposeLambda kind 1).
 */
class SettingsConfig(namespace: String) : SerializableRoute<Any?>(namespace) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(pathName: String, params: Any?, commonParams: CommonParams) {
        val repository = koinViewModel<MineViewModel>()
        val body by repository.bodyState.collectAsState()
        LaunchedEffect(repository) { repository.loadMineData() }
        // The Settings entry itself is the body's last, so the others keep their indexes.
        val entries = body.entranceList.orEmpty().filter { (it as? MineEntranceLocalItems)?.id != "settings" }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(entries.size, null, itemContent = ComposeLambda(1, entries, repository) as @Composable LazyItemScope.(Int) -> Unit)
        }
    }
}
