package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Unspecified
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import app.connect.ServerConnectLambda
import kotlinx.coroutines.launch
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import routing2.RouteRegistry

/**
 * The main screen: the selected tab's page above the bottom bar. Its HomeTabsViewModel comes from
 * the main screen's Koin [scope].
 */
@Composable
fun MainScreen(scope: Scope) {
    // The tab pages are made first in this scope, from the app's routes, for the view model to use.
    remember(scope) { scope.get<ItemList> { parametersOf(scope.get<RouteRegistry>().screenNavigationList) } }
    val viewModel: HomeTabsViewModel = koinViewModel(scope = scope)
    val tabs by viewModel.visibleTabs.collectAsState()
    val selected by viewModel.selectedTabState.collectAsState()
    val unread by viewModel.unreadBadgeKey.collectAsState()
    val tapScope = rememberCoroutineScope()
    Scaffold(bottomBar = {
        HomeBottomBar(tabs, unread) { index -> tapScope.launch(block = ServerConnectLambda(viewModel, index)) }
    }) { padding ->
        HomePages(viewModel.pages, selected.route, Modifier.padding(padding))
    }
}

/**
 * The page of the tab route [route]: the route object of that path among [pages], drawn without
 * params; nothing when the tab's route is not among them.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomePages(pages: List<*>, route: String, modifier: Modifier) {
    Box(modifier.fillMaxSize()) {
        val page = pages.firstOrNull { (it as? SerializableRoute<*>)?.path == route } as SerializableRoute<Any?>?
        page?.Content(route, null, CommonParams())
    }
}

/**
 * The bottom bar. The messages tab (core/im_talk) shows the IM [unread] count as its badge, other
 * tabs their own unreadCount; a tap hands the tab's index to [onSelect].
 */
@Composable
fun HomeBottomBar(tabs: List<MainNavState>, unread: Int, onSelect: (Int) -> Unit) {
    NavigationBar {
        tabs.forEachIndexed { index, tab ->
            // The tab's label and icon: the first commit's TabLabelLambda over the tab's config (kinds 0-1 icons, 2-3 labels).
            val label = TabLabelLambda(tab.config, if (tab.selected) 2 else 3).invoke(currentComposer, 0) as String
            val color = Color(android.graphics.Color.parseColor(if (tab.selected) tab.selectedLabelColor else tab.unselectedLabelColor))
            val count = if (tab.route == "core/im_talk") unread else tab.unreadCount
            NavigationBarItem(
                selected = tab.selected,
                onClick = { onSelect(index) },
                // The bar clears the icon's semantics when the tab has a label, so the badge is
                // also given as the tab's state description.
                modifier = Modifier.semantics { if (count != null && count > 0) stateDescription = count.toString() },
                icon = {
                    BadgedBox(badge = { if (count != null && count > 0) Badge { Text(count.toString()) } }) {
                        Icon(
                            TabLabelLambda(tab.config, if (tab.selected) 0 else 1).invoke(currentComposer, 0) as androidx.compose.ui.graphics.painter.Painter,
                            contentDescription = label.ifEmpty { tab.route },
                            tint = Unspecified
                        )
                    }
                },
                label = if (label.isEmpty()) null else ({ Text(label, color = color) })
            )
        }
    }
}
