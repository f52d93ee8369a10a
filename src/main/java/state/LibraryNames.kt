@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment

// These are the Compose runtime library's state API under the names the app's files use.

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

object ComposerUtils {
    @JvmField val defaultPolicy: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

object StateFactory {
    @JvmStatic fun <T> createState(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}



object LoadingViews {
    /** A progress circle over the page. */
    @JvmStatic fun LoadingOverlay(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        (@Composable { Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } } as (Composer, Int) -> Unit)(composer, 1)
}

/** The code stage's state (the name chat/ChatComposables.kt uses). */
typealias ThemeHolder = auth.state.EmailRegistState

/** A call's error (Stream's io.getstream.result.Error, the replacement's). */
typealias UiState = io.getstream.result.Error

/** A state's setter as a callback (kind 10: the edit-profile page's unsaved-edits flag, set by each field's edit). */
class StateUpdater(private val state: androidx.compose.runtime.MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
