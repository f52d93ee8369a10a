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
import app.connect.ConnectScreenContent
import app.flow.FlowRegistry
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import app.connect.PagerScrollCoroutine
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import routing2.RouteRegistry

/**
 * The main screen: the selected tab's page above the bottom bar (app/connect/ConnectScreenContent.kt
 * kind 0). Its HomeTabsViewModel comes from the main screen's Koin [scope].
 */
@Composable
fun MainScreen(scope: Scope) {
    // The tab pages are made first in this scope, from the app's routes, for the view model to use.
    remember(scope) { scope.get<ItemList> { parametersOf(scope.get<RouteRegistry>().screenNavigationList) } }
    val viewModel: HomeTabsViewModel = koinViewModel(scope = scope)
    val tabs = remember { mutableStateOf<List<*>>(emptyList<MainNavState>()) }
    tabs.value = viewModel.visibleTabs.collectAsState().value
    val selected = remember { mutableStateOf(viewModel.selectedTabState.value) }
    selected.value = viewModel.selectedTabState.collectAsState().value
    val selectedIndex = remember { mutableStateOf(0) }
    selectedIndex.value = selected.value.index
    val pagerState = rememberPagerState { tabs.value.size }
    // The pager follows the selected tab (the first commit's PagerScrollCoroutine).
    LaunchedEffect(selectedIndex.value) { PagerScrollCoroutine(pagerState, selected)(this) }
    val tapScope = rememberCoroutineScope()
    // The pages and the bottom bar are the first commit's main screen content (kind 0).
    Scaffold { padding ->
        ConnectScreenContent(pagerState, viewModel, tapScope, tabs, selectedIndex, selected, 0)(padding)
    }
}

/** The tab pages as ConnectScreenContent kind 0 draws them: a pager of [tabs]' routes, turned by the selected tab. */
typealias HomePagesState = PagerState

/** The selected tab, as the first commit's PagerScrollCoroutine names it. */
typealias MainCurrentPage = HomeTabsViewModel.CallbackLambda

/** The selected tab (its index and route). */
typealias HomeTab = HomeTabsViewModel.CallbackLambda

@Composable
fun HomePages(state: HomePagesState, tabs: List<*>, pages: List<*>, modifier: Modifier) =
    HorizontalPager(state, modifier, userScrollEnabled = false) { index ->
        HomePages(pages, (tabs.getOrNull(index) as MainNavState?)?.route.orEmpty(), Modifier)
    }

/**
 * The bottom bar as ConnectScreenContent kind 0 places it ([modifier]); the [tabs] carry their own
 * selection, which [selectedIndex] and [selectedRoute] name too. The IM unread count is the view
 * model's flow (FlowRegistry's UpdateIMUnreadBadgeCount).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeBottomBar(modifier: Modifier, tabs: List<*>, selectedIndex: Int, selectedRoute: String, onSelect: (Int) -> Unit) {
    val unread by (FlowRegistry.getFlow(0, "UpdateIMUnreadBadgeCount") as StateFlow<Int>).collectAsState()
    Box(modifier) { HomeBottomBar(tabs as List<MainNavState>, unread, onSelect) }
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
