package app.ui.helpers

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.AppServices
import app.web.WebPageState
import com.ok.intl.feature.web.navigation.CommonWebParams
import kotlinx.coroutines.launch

/**
 * The `core/common` page: a white page with a title bar (back arrow, mirrored in right-to-left
 * layouts, going back through the router; the title) over the web content of [params]'s url.
 */
@Composable
fun WebViewScreen(params: CommonWebParams) {
    val scope = rememberCoroutineScope()
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Scaffold(containerColor = Color.White) { padding ->
        Column(Modifier.padding(padding)) {
            Row(Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { scope.launch { AppServices.resourceProvider.submit() } }) {
                    Icon(Icons.Filled.ArrowBack, "back", Modifier.graphicsLayer { scaleX = if (isRtl) -1f else 1f })
                }
                Text(params.title ?: "", color = Color(0xFF111111), fontSize = 17.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            WebContent(params.url ?: "", Modifier.fillMaxSize())
        }
    }
}

/**
 * The page's WebView (kept in [viewModel] across recompositions), a progress ring while it loads and
 * an error with retry when the page failed. A later, different [url] is loaded into the same WebView.
 */
@Composable
fun WebContent(url: String, modifier: Modifier, viewModel: WebPageState = viewModel()) {
    val previousUrl = viewModel.url
    if (previousUrl != null && url != previousUrl) {
        viewModel.errorState.value = null
        viewModel.isLoading.value = true
        viewModel.webView.value.loadUrl(url)
    }
    viewModel.url = url
    val loading by viewModel.isLoading.collectAsState()
    val error by viewModel.errorState.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    // The page's camera, microphone and location requests ask the user through this launcher.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        viewModel.permissionHandler.onPermissionsResult(it)
    }
    viewModel.permissionHandler.launcher = { launcher.launch(it) }
    AndroidView({ viewModel.webView.value }, modifier)
    if (loading) {
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), Color(0xFF111111))
        }
    }
    // Compared with true, so a null value shows no error.
    if (error == true) {
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Text(errorMessage, color = Color(0xFF111111))
            TextButton(onClick = viewModel::onRetry) { Text("Retry") }
        }
    }
}
