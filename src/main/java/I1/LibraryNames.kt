package I1

// Compose UI text font library API (androidx.compose.ui.text.font) under the renamed names the app's files use.

object k_2 {
    @JvmField val k0: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Normal
    @JvmField val l0: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Medium
    @JvmField val m0: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
}

fun i_2(value: Int): androidx.compose.ui.text.font.FontStyle = androidx.compose.ui.text.font.FontStyle(value)

object o_2 {
    @JvmField val a: androidx.compose.ui.text.font.SystemFontFamily = androidx.compose.ui.text.font.FontFamily.Default
}

/** FontFamily.Resolver (createFontFamilyResolver's result; its FontFamilyResolverImpl is internal). */
typealias e_2 = androidx.compose.ui.text.font.FontFamily.Resolver
