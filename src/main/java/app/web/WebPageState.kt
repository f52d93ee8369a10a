package app.web

import android.app.Application
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ok.feature.lambda.SwitchThunk
import web.WebPermissionHandler

/**
 * The web page's view model: the url shown, the loading and error state its client reports, and
 * the one WebView (made on first use, loading [url]) the page shows while it lives.
 */
class WebPageState(application: Application) : AndroidViewModel(application) {
    /** The url last drawn; null until the page is first drawn. */
    var url: String? = null
    val isLoading = MutableStateFlow(true)
    /** True once the main page failed to load; null otherwise. */
    val errorState = MutableStateFlow<Boolean?>(null)
    val errorMessage = MutableStateFlow("")
    /** Answers the page's camera, microphone and location requests. */
    val permissionHandler = WebPermissionHandler(application)

    val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            isLoading.value = false
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (request?.isForMainFrame == true) {
                errorMessage.value = error?.description?.toString() ?: ""
                errorState.value = true
            }
        }
    }

    /** The page's WebView: the first commit's SwitchThunk kind 7 makes it, and it answers the page's permission requests. */
    val webView = lazy { (SwitchThunk(7, application, this)() as WebView).apply { webChromeClient = permissionHandler } }

    override fun onCleared() {
        if (webView.isInitialized()) webView.value.destroy()
        super.onCleared()
    }
}
