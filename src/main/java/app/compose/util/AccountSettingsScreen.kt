package app.compose.util

import account.profile.edit.CityDataSource
import account.profile.edit.SupportLinkClickAction
import account.profile.edit.SupportShowAction
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talk.compose.ScreenContentLambda
import com.ok.intl.login.settings.account.SupportParams
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The support page (`core/support`): the first commit's scaffold content app/talk/compose/ScreenContentLambda
 * kind 3, whose list is LambdaDispatcher case 24's (the sticky header, StickyHeaderContent kind 1,
 * whose tap runs ScopeLauncher variant 13 on the page's scope; then About, FAQ and Feedback, each
 * opening its link of [params], SupportItemContent kinds 0, 1 and 2), and, while [showDialog] holds,
 * its delete-account dialog (the email of [params] in its message; confirm deletes the account).
 * [state] is the page's view model (di4 kind 5), the Koin one when null.
 * Its showing is reported ([SupportShowAction]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AccountSettingsScreen(params: SupportParams?, state: Any?, showDialog: MutableState<Boolean> = remember { mutableStateOf(false) }) {
    val scope = rememberCoroutineScope()
    // Shown: reported by the first commit's SupportShowAction; the delete-account entry counts as shown
    // to a signed-in user, whose email the Mine tab passes (empty when signed out).
    LaunchedEffect(Unit) { SupportShowAction(scope, mutableStateOf(params?.email?.isNotEmpty())).handle() }
    val dataSource = state ?: remember { GlobalContext.get().get<CityDataSource>() }
    val content = remember(scope, params, dataSource) { ScreenContentLambda(scope, params, showDialog, dataSource, 3) }
    Scaffold { padding -> content(padding, currentComposer, 0) }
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
