package support

import androidx.compose.foundation.focusable
import androidx.compose.ui.focus.focusRequester

// AndroidX Core ContextCompat.Api30Impl (package-private) under the renamed name the app's files use; hands on to the framework calls it wraps.

object ContextApi30 {
    @androidx.annotation.RequiresApi(30)
    @JvmStatic fun getAttributionTag(context: android.content.Context): String? = context.attributionTag

    @androidx.annotation.RequiresApi(30)
    @JvmStatic fun createAttributionContext(context: android.content.Context, attributionTag: String?): android.content.Context =
        context.createAttributionContext(attributionTag)
}

/** Stream Chat's error handlers' failure (stream-chat-android, not served here): the first handler's error as a throwable. */
object Failures {
    @JvmStatic fun fromIterator(handlers: Iterator<*>): Throwable = IllegalStateException(handlers.next().toString())
}

/** The chat input's menu panel; the chat page hands its menu events in through [onMenuSelectorEvent]. */
@androidx.compose.runtime.Composable
fun MenuSelector(focusRequester: androidx.compose.ui.focus.FocusRequester, onMenuSelectorEvent: (Any) -> Unit) =
    androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.focusRequester(focusRequester).focusable())
