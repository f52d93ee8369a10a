package privacy

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.window.DialogProperties
import app.AppServices
import com.ok.intl.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The privacy consent dialog, shown once [viewModel] has loaded its texts: the title and the body,
 * whose links open as `core/common` web pages through the router. Agree records consent and calls
 * [onAccepted] (DialogCloser mode 0); Disagree calls [onDecline] and keeps the dialog up (mode 1).
 * Back and outside taps don't dismiss it.
 */
@Composable
fun PrivacyScreen(
    onDecline: (() -> Unit)?,
    onAccepted: () -> Unit,
    viewModel: PrivacyViewModel = koinViewModel()
) {
    val visible by viewModel.visibleStateFlow.collectAsState()
    val state by viewModel.dialogStateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val content = state.content
    if (!visible.privacyVisible || !visible.dialogVisible || content == null) return
    val body = remember(content) {
        content.toLinkedText { url, title ->
            scope.launch { AppServices.router.openWithParams("core/common", hashMapOf("url" to url, "title" to title)) }
        }
    }
    val accept = remember(viewModel, onAccepted) { DialogCloser(viewModel, onAccepted) }
    val decline = remember(viewModel, onDecline) { DialogCloser(onDecline, viewModel) }
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onClick = { accept.invoke() }) { Text(stringResource(R.string.privacy_agree)) } },
        dismissButton = { TextButton(onClick = { decline.invoke() }) { Text(stringResource(R.string.privacy_disagree)) } },
        title = state.title?.let { title -> { Text(title) } },
        text = { Text(body, Modifier.verticalScroll(rememberScrollState())) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}

/** This text with each URLSpan made an underlined link that calls [onLink] with its url and text. */
private fun Spanned.toLinkedText(onLink: (url: String, title: String) -> Unit): AnnotatedString {
    val text = this
    return buildAnnotatedString {
        append(text.toString())
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val title = text.substring(start, end)
            val style = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))
            addLink(LinkAnnotation.Clickable(span.url, style) { onLink(span.url, title) }, start, end)
        }
    }
}
