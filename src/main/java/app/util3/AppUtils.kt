@file:Suppress("UNCHECKED_CAST")

package app.util3

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.AppServices
import app.geometry.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import privacy.DialogTextLambda

object AppUtils {
    /** stringPreferencesKey(name): the DataStore key of a string preference. */
    @JvmStatic fun createNamed(name: String) = androidx.datastore.preferences.core.stringPreferencesKey(name)
    /** DispatchLambda variant 2's list selector; its body is not in the tree: draws nothing. */
    @JvmStatic fun ListSelector(visible: Boolean, onDismiss: Function0<*>?, items: List<*>?, onSelect: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    /** Whether the host's debug switch is on (the code row reads it through PermissionChecker). */
    @JvmStatic
    fun isEnabled(host: app.host.HostProvider): Boolean = host.isEnabled()

    /**
     * The consent dialog's text while [enabled] and there is a body: [text] as its heading over
     * [styledText], whose links open as `core/common` web pages through the router, in the
     * Agree ([onAccept]) / Disagree ([onDismiss]) dialog; back or outside taps, where
     * [dismissOnBackPress] / [dismissOnClickOutside] allow them, count as Disagree.
     */
    @JvmStatic
    fun ConsentDialog(
        enabled: Boolean,
        text: String?,
        styledText: Spanned?,
        dismissOnBackPress: Boolean,
        dismissOnClickOutside: Boolean,
        onAccept: () -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val c = composer.startRestartGroup(-695_402_117)
        c.startReplaceGroup(482_310_977)
        if (enabled && styledText != null) {
            val scope = (@Composable { rememberCoroutineScope() } as (Composer, Int) -> CoroutineScope)(c, 0)
            val textChanged = c.changed(text) or c.changed(styledText)
            var body = c.rememberedValue()
            if (textChanged || body === Composer.Empty) {
                body = styledText.toLinkedText(text) { url, title ->
                    scope.launch { AppServices.router.openWithParams("core/common", hashMapOf("url" to url, "title" to title)) }
                }
                c.updateRememberedValue(body)
            }
            val content = body as AnnotatedString
            UiHelpers.ConfirmDialog(onAccept, onDismiss, dismissOnBackPress, dismissOnClickOutside, onDismiss, { content }, c, 0)
        }
        c.endReplaceGroup()
        c.endRestartGroup()?.updateScope(
            DialogTextLambda(enabled, text, styledText, dismissOnBackPress, dismissOnClickOutside, onAccept, onDismiss, changed) as (Composer, Int) -> Unit
        )
    }

    /**
     * This text under a bold [heading] line (none when null), with each URLSpan made an
     * underlined link that calls [onLink] with its url and text.
     */
    private fun Spanned.toLinkedText(heading: String?, onLink: (url: String, title: String) -> Unit): AnnotatedString {
        val text = this
        return buildAnnotatedString {
            if (heading != null) {
                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(heading) }
                append("\n\n")
            }
            val offset = length
            append(text.toString())
            for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                val title = text.substring(start, end)
                val style = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))
                addLink(LinkAnnotation.Clickable(span.url, style) { onLink(span.url, title) }, offset + start, offset + end)
            }
        }
    }
}
