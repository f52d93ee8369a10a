package app.compose.util

import account.profile.edit.SupportLinkClickAction
import account.profile.edit.SupportShowAction
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch9.LambdaDispatcher
import com.ok.intl.login.settings.account.SupportParams
import kotlinx.coroutines.launch

/**
 * The support page (`core/support`), as LambdaDispatcher case 24 fills its list: the sticky header
 * (StickyHeaderContent kind 1, whose tap runs ScopeLauncher variant 13 on the page's scope), then
 * About, FAQ and Feedback, each opening its link of [params] (SupportItemContent kinds 0, 1 and 2).
 * Its showing is reported ([SupportShowAction]).
 * [state] is not read.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AccountSettingsScreen(params: SupportParams?, state: Any?) {
    val scope = rememberCoroutineScope()
    // Shown: reported by the first commit's SupportShowAction; the delete-account entry counts as shown
    // to a signed-in user, whose email the Mine tab passes (empty when signed out).
    LaunchedEffect(Unit) { SupportShowAction(scope, mutableStateOf(params?.email?.isNotEmpty())).handle() }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        LambdaDispatcher(24, scope, params)(this)
    }
}

/** One entry titled [titleRes]; a tap opens [params] (a url) through [SupportLinkClickAction]. */
@Composable
fun LazyItemScope.ActionItem(titleRes: Int, params: String?) {
    val scope = rememberCoroutineScope()
    val title = stringResource(titleRes)
    Text(title, modifier = Modifier.fillMaxWidth().clickable {
        scope.launch { SupportLinkClickAction(titleRes, params, title).handle() }
    }.padding(16.dp))
}
