/*
 * Draws one of three Compose layouts inside the given padding, chosen by loadState: 0 shows the
 * home pages with a tab bar, 1 shows a sheet listing sites, and any other value shows a form for a
 * test server address. The seven slots are typed Any, and each branch casts them to the types it
 * needs. A caller must therefore fill them to match the mode it picks, or composition fails with a
 * ClassCastException. The secondary constructor fills the slots for the form and fixes loadState
 * at 2.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.connect

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.home.HomeBottomBar
import app.home.HomePages
import app.home.HomePagesState
import app.home.HomeTab
import app.home.HomeTabsViewModel
import app.site.SiteList
import app.site.DalraDexSheet
import app.site.DalraDexState
import app.site.DalraDexTitle
import com.ok.intl.feature.city.site.data.Site
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scaffold content shared by three screens; [loadState] selects which one is shown.
 */
@Suppress("UNCHECKED_CAST")
class ConnectScreenContent(
    private val payload: Any,
    private val attachMode: Any,
    private val popupContext: Any,
    private val eventFlow: Any,
    private val screenState: Any,
    private val onEmit: Any,
    private val loadState: Int
) {
    /**
     * Maps modifier to payload, onBack to attachMode, context to popupContext, ipState to
     * eventFlow, portState to screenState and onOpen to onEmit. onOpen moves from fourth to sixth
     * position here, which matches the casts in the form branch.
     */
    constructor(
        modifier: Modifier,
        onBack: () -> Unit,
        context: Context,
        onOpen: () -> Unit,
        ipState: MutableState<String>,
        portState: MutableState<String>
    ) : this(modifier, onBack, context, ipState, portState, onOpen, 2)

    /**
     * The branches apply the padding differently: the bottom side only, the top side only, or all
     * sides.
     */
    @Composable
    operator fun invoke(region: PaddingValues) {
        when (loadState) {
            0 -> Box(modifier = Modifier) {
                // Generic arguments are erased, so these casts check only that the value is a
                // MutableState, not what it holds.
                val tabsState = eventFlow as MutableState<List<*>>
                val viewModel = attachMode as HomeTabsViewModel
                // The pages are padded by the bottom inset plus 46dp, while the bar is the inset
                // plus 56dp tall, so the bar overlaps the pages by 10dp. With a 24dp inset, that
                // gives 70dp of padding under an 80dp bar.
                HomePages(
                    payload as HomePagesState,
                    tabsState.value,
                    viewModel.state.pages,
                    Modifier.padding(bottom = region.calculateBottomPadding() + 46.dp),
                )
                val scope = popupContext as CoroutineScope
                // Tapping a tab launches a ServerConnectLambda in the supplied scope, which calls
                // selectTab with the tapped index, so the switch runs as a coroutine rather than
                // inside the click handler.
                HomeBottomBar(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .height(region.calculateBottomPadding() + 56.dp),
                    tabsState.value,
                    (screenState as MutableState<Int>).value,
                    (onEmit as MutableState<HomeTab>).value.title,
                    { index: Int -> scope.launch(block = ServerConnectLambda(viewModel, index)) },
                )
            }

            // Only the top inset is applied to this box; the bottom inset goes unused in this
            // mode.
            1 -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = region.calculateTopPadding())
            ) {
                // In this mode, onEmit carries the selected Site, eventFlow the selection callback
                // and screenState the site list, all passed unchanged to SiteList.
                val selectedSite = onEmit as Site
                val onSiteSelected = eventFlow as (Site) -> Unit
                val sites = screenState as List<Site>
                DalraDexSheet(
                    state = payload as DalraDexState,
                    onDismissRequest = attachMode as () -> Unit,
                    modifier = popupContext as Modifier,
                    title = { DalraDexTitle() },
                ) {
                    SiteList(onSiteSelected, sites, selectedSite)
                }
            }

            else -> {
                // Reached for loadState 2 and also for any value other than 0 or 1.
                val modifier = payload as Modifier
                Column(
                    modifier = modifier
                        .background(MaterialTheme.colorScheme.background, RectangleShape)
                        .padding(region),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val onBack = attachMode as () -> Unit
                    Button(onClick = { onBack() }) {
                        Text("Back")
                    }
                    Text(
                        text = "Input test server ip and port then click 'Open' button .",
                        modifier = Modifier.padding(10.dp),
                    )
                    val ipState = eventFlow as MutableState<String>
                    val portState = screenState as MutableState<String>
                    Row(
                        modifier = Modifier
                            .padding(10.dp)
                            .fillMaxWidth()
                    ) {
                        // Each keystroke is written straight into the caller's MutableState, so
                        // the caller reads the current ip and port from the objects it passed in.
                        TextField(
                            value = ipState.value,
                            onValueChange = { ipState.value = it },
                            modifier = Modifier.fillMaxWidth(0.6f),
                            label = {
                                Text("ip")
                            },
                        )
                        TextField(
                            value = portState.value,
                            onValueChange = { portState.value = it },
                            modifier = Modifier.padding(start = 10.dp),
                            label = {
                                Text("port")
                            },
                        )
                    }

                    val context = popupContext as Context
                    val onOpen = onEmit as () -> Unit
                    // openTestServer receives the state holders themselves, so it sees whatever
                    // text the fields hold at click time.
                    Button(
                        onClick = { openTestServer(context, onOpen, ipState, portState) },
                    ) {
                        Text("Open")
                    }
                }
            }
        }
    }
}
