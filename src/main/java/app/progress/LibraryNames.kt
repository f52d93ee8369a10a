package app.progress

// The small progress circle the hub app/chat/ui/ComposeUtils.kt's messageLoadState shows while a message sends.

object ProgressIndicators {
    /** A thin indeterminate progress circle in [modifier]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun loadingIndicator(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable {
            androidx.compose.material3.CircularProgressIndicator(modifier, strokeWidth = androidx.compose.ui.unit.Dp(1.5f))
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
