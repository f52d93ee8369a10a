@file:Suppress("UNCHECKED_CAST")

package Id

// The web page's parts (ComposeUtils.WebViewScreen / WebContent in app/ui/helpers) under the
// renamed names the hub uses: its view model and the page body.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.AppServices
import app.ui.helpers.ComposeUtils
import com.ok.intl.feature.web.navigation.CommonWebParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The page's view model: the WebView, its loading and error flows. */
typealias e_2 = app.web.WebPageState

/** The url last loaded. */
var app.web.WebPageState.j0: String?
    get() = url
    set(value) { url = value }
/** Whether the page is loading. */
val app.web.WebPageState.X: kotlinx.coroutines.flow.MutableStateFlow<Boolean> get() = isLoading
/** Whether the page failed (null: not known yet). */
val app.web.WebPageState.Y: kotlinx.coroutines.flow.MutableStateFlow<Boolean?> get() = errorState
/** The failure's message. */
val app.web.WebPageState.Z: kotlinx.coroutines.flow.MutableStateFlow<String> get() = errorMessage
/** The page's WebView, made on first use. */
val app.web.WebPageState.l0: Lazy<android.webkit.WebView> get() = webView

/**
 * The page body inside the Scaffold: a title bar (a back arrow, mirrored right to left, going back
 * through the router, and [params]' title) over the web content of its url.
 */
class c_2(private val params: CommonWebParams, private val scope: CoroutineScope, private val isRtl: Boolean) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        (@Composable {
            Column(Modifier.padding(padding)) {
                Row(Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { scope.launch { AppServices.resourceProvider.submit() } }) {
                        Icon(Icons.Filled.ArrowBack, "back", Modifier.graphicsLayer { scaleX = if (isRtl) -1f else 1f })
                    }
                    Text(params.title ?: "", color = Color(0xFF111111), fontSize = 17.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                PermissionLauncher()
                WebBody(params.url ?: "")
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * The page's camera, microphone and location requests ask the user through an activity-result
 * launcher, set on the page's view model (the one WebContent resolves, through Koin in the store).
 */
@Composable
private fun PermissionLauncher() {
    val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current ?: return
    val composer = androidx.compose.runtime.currentComposer
    val viewModel = androidx.compose.runtime.remember(owner) {
        y7.a_2.I(app.web.WebPageState::class, owner.viewModelStore, null, v6.b_2.v(owner), null, El.a_2.b(composer), null)
    }
    val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
    ) { viewModel.permissionHandler.onPermissionsResult(it) }
    viewModel.permissionHandler.launcher = { launcher.launch(it) }
}

/** The web content filling the rest of the page (ComposeUtils.WebContent, its view model from the store). */
@Composable
private fun WebBody(url: String) {
    val composer = androidx.compose.runtime.currentComposer
    ComposeUtils.WebContent(url, Modifier.fillMaxSize(), null, composer, 0)
}
