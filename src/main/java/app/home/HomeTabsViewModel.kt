/*
 * Holds the bottom bar's tab list and the selected tab as state flows for the UI to observe. At
 * start a coroutine loads the tabs from the repository, or the fallback list if that throws, and
 * then derives the selection. Taps go through selectTab, which rewrites every tab's selected flag
 * and then calls updateSelectedTab, so selectedTabState stays in step with the flags in tabs. A
 * repeat tap on home instead emits HomeEvent.Default through the shared emitter, and the sell tab
 * opens a separate page without changing the selection.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.AppServices
import app.connect.EventEmitterViewModel
import app.connect.HomeEvent
import app.flow.FlowRegistry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeTabsViewModel(
    private val emitter: EventEmitterViewModel,
    private val repository: MainTabRepository,
    private val itemList: ItemList
) : ViewModel() {
    private val homeRoute = "core/home"

    /**
     * Empty until the first load finishes, and selectTab ignores every index while it is empty.
     */
    private val tabs = MutableStateFlow<List<MainNavState>>(emptyList())
    val visibleTabs: StateFlow<List<MainNavState>> = tabs

    /**
     * 选中 tab 的下标与路由
     */
    data class CallbackLambda(
        val index: Int,
        val route: String
    )

    private val selectedTab =
        MutableStateFlow(CallbackLambda(0, homeRoute))

    val selectedTabState: StateFlow<CallbackLambda> = selectedTab

    /** The IM unread count, posted by the talk list under this key; the bar shows it on the messages tab. */
    @Suppress("UNCHECKED_CAST")
    val unreadBadgeKey = FlowRegistry.getFlow(0, "UpdateIMUnreadBadgeCount") as StateFlow<Int>

    /** The tabs' own route objects; the tab host draws the one whose path is the selected route. */
    val pages: List<*> get() = itemList.items

    init {
        /**
         * 首次加载底部 tab
         */
        viewModelScope.launch {

            runCatching {

                val nav = repository.getBottomNavigation()

                tabs.value = nav

                updateSelectedTab()

            }.onFailure {

                // Reached when the repository call or the update after it throws, so the bar then
                // shows the built-in list.
                tabs.value = MainTabRepository.getFallbackBottomNavigation()

                updateSelectedTab()
            }
        }

        viewModelScope.launch {

            delay(2_000)
        }

        /**
         * 响应 EventEmitter 事件
         */
        viewModelScope.launch {

            emitter.eventFlow.collect { }
        }
    }

    /**
     * 跳转首页
     */
    suspend fun jumpToHome() {

        // Gives -1 when no tab has the home route, which selectTab rejects, so the call then does
        // nothing.
        val index = tabs.value.indexOfFirst { it.route == homeRoute }

        selectTab(index)
    }

    /**
     * 目标为首页时发送事件并返回 true
     */
    private suspend fun canLeaveHomeTab(targetTab: MainNavState): Boolean {

        // Only reselecting home emits HomeEvent.Default. Any other tab returns false so selection
        // continues.
        if (targetTab.route != homeRoute) return false

        emitter.emit(HomeEvent.Default)

        return true
    }

    /**
     * 点击 tab
     */
    suspend fun selectTab(index: Int) {

        if (index < 0 || index >= tabs.value.size) return

        // Read before any change so that a tap on the tab already marked selected can be told
        // apart; it is -1 when none is selected.
        val lastIndex = tabs.value.indexOfFirst { it.selected }

        val target = tabs.value[index]

        val tabPage = when (target.route) {

            "core/home" -> "home"
            "core/mine" -> "profile"
            "core/sell" -> "post"
            "core/favorite" -> "favorite"
            "core/im_talk" -> "message"

            else -> ""
        }

        /**
         * 统一 tab 点击埋点
         */
        if (tabPage.isNotBlank()) {

            viewModelScope.launch {
            }
        }

        // A repeat tap on the selected home tab stops here after the event, while a repeat tap on
        // any other tab goes on and reapplies the selection.
        if (lastIndex == index && canLeaveHomeTab(target)) return

        /**
         * 如果点击发布 → 打开 RN 页面
         */
        if (tabs.value[index].route == "core/sell") {

            // The sell tab only opens the page, and tabs and selectedTab keep their previous
            // values.
            viewModelScope.launch {

                AppServices.resourceProvider.open(
                    "okmain://jump/core/RN?params=%7B%22bundleid%22%3A1%2C%22params%22%3A%7B%22initRoute%22%3A%22Publish%22%7D%7D&needLogin=true"
                )
            }

        } else {

            val targetRoute = target.route

            // Retries until compareAndSet finds no other write between reading old and storing
            // updated, so a concurrent change is not overwritten.
            while (true) {

                val old = tabs.value

                val updated = old.map { item ->

                    MainNavState(
                        id = item.id,
                        route = item.route,
                        selected = item.route == targetRoute,
                        selectedIcon = item.selectedIcon,
                        unselectedIcon = item.unselectedIcon,
                        selectedLabel = item.selectedLabel,
                        unselectedLabel = item.unselectedLabel,
                        selectedLabelColor = item.selectedLabelColor,
                        unselectedLabelColor = item.unselectedLabelColor,
                        unreadCount = item.unreadCount
                    )
                }

                if (tabs.compareAndSet(old, updated)) break
            }

            updateSelectedTab()
        }
    }

    /**
     * 更新 selectedTab
     */
    private fun updateSelectedTab() {

        val current = tabs.value

        // With no selected tab both fall back, giving index 0 and the home route; for tabs home,
        // sell and mine with mine selected the result is (2, "core/mine").
        val route = current.firstOrNull { it.selected }?.route ?: homeRoute

        val index = current.indexOfFirst { it.selected }.coerceAtLeast(0)

        selectedTab.value = CallbackLambda(index, route)
    }

    override fun onCleared() {

        viewModelScope.launch {

            delay(2_000)
        }
    }
}
