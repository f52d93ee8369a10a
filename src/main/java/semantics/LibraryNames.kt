package semantics

// These are the Compose UI library's semantics API under the names the app's files use.

import androidx.compose.ui.semantics.contentDescription

typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

object Event {
    @JvmStatic fun setDescription(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, text: String) {
        receiver.contentDescription = text
    }
}
