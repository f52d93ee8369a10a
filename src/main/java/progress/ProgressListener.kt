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

/** Re-runs the hub ChatComposeUtils' ProgressImage (kind 1) with the captured arguments. */
class ProgressImageRestart(val imageUrl: String, val onClick: () -> Unit, val ratio: Double, val modifier: androidx.compose.ui.Modifier?, val changed: Int, val kind: Int) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun invoke(composer: androidx.compose.runtime.Composer, force: Int) =
        app.ui.ChatComposeUtils.ProgressImage(imageUrl, onClick, ratio, modifier, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
}
