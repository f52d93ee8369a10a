package app.ui.util

// The chat input bar's keyboard icon, built on first use (ComposeUtils.InputModeToggle), under the
// renamed name the hub uses.

object u0_2 {
    @JvmField var d: androidx.compose.ui.graphics.vector.ImageVector? = null
}
