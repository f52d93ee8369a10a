package K1

// Compose UI text intl library API (androidx.compose.ui.text.intl) under the renamed names the app's files use.

object d_2 {
    @JvmField val a: androidx.compose.ui.text.intl.LocaleList.Companion = androidx.compose.ui.text.intl.LocaleList.Companion
}
