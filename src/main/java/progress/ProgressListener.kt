package progress

import androidx.compose.foundation.layout.fillMaxSize

/** Progress of a transfer: [bytes] of [total] done (written from app/util5/ReactUtils.kt's callers). */
fun interface ProgressListener {
    fun onProgress(bytes: Long, total: Long)
}

/** A progress circle over the page (chat/ChatComposables.kt's ScreenWithNavigation while loading). */
@androidx.compose.runtime.Composable
fun ProgressHelper() {
    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier.fillMaxSize(), contentAlignment = androidx.compose.ui.Alignment.Center,
    ) { androidx.compose.material3.CircularProgressIndicator() }
}
