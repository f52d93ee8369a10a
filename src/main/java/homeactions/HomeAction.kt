package homeactions

import androidx.compose.runtime.mutableStateOf
import home.HomeViewModel
import java.util.WeakHashMap
import notice.NoticeInfo

/** The home page's tab list and notice, which home.HomeViewModel does not hold: one per view model. */
class HomeNotice {
    val tabs = mutableStateOf<List<*>?>(null)
    val showNotice = mutableStateOf(false)
    val notice = mutableStateOf<NoticeInfo?>(null)
}

private val notices = WeakHashMap<HomeViewModel, HomeNotice>()

val HomeViewModel.homeNotice: HomeNotice get() = synchronized(notices) { notices.getOrPut(this) { HomeNotice() } }

/** Home page actions; kind 6 dismisses the notice dialog (ComposeSwitchLambda's home kind). */
class HomeAction(private val viewModel: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 6) viewModel.homeNotice.showNotice.value = false
    }
}
