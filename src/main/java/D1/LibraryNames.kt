package D1

// Compose UI text library API (androidx.compose.ui.text) under the names the app's files use.

typealias M_2 = androidx.compose.ui.text.TextStyle
typealias TextStyle = androidx.compose.ui.text.TextStyle
typealias I_2 = androidx.compose.ui.text.TextLayoutResult
typealias g_2 = androidx.compose.ui.text.AnnotatedString
typealias d_2 = androidx.compose.ui.text.AnnotatedString.Builder
typealias D_2 = androidx.compose.ui.text.SpanStyle
typealias u_2 = androidx.compose.ui.text.ParagraphStyle
typealias w_2 = androidx.compose.ui.text.PlatformParagraphStyle
typealias x_2 = androidx.compose.ui.text.PlatformSpanStyle
typealias y_2 = androidx.compose.ui.text.PlatformTextStyle

/** The TextStyle `$default` constructor as the lowered calls pass it (text.TextStyle). */
fun M_2(
    color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Int, textDirection: Int, lineHeight: Long,
    textIndent: androidx.compose.ui.text.style.TextIndent?, defaults: Int,
): androidx.compose.ui.text.TextStyle =
    text.TextStyle(color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, textDirection, lineHeight, textIndent, defaults)

/** [M_2] with the colour as a Color (colorResource's result). */
fun M_2(
    color: androidx.compose.ui.graphics.Color, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Int, textDirection: Int, lineHeight: Long,
    textIndent: androidx.compose.ui.text.style.TextIndent?, defaults: Int,
): androidx.compose.ui.text.TextStyle =
    M_2(color.value.toLong(), fontSize, fontWeight, letterSpacing, textDecoration, textAlign, textDirection, lineHeight, textIndent, defaults)

/** TextRange's equals on its packed value. */
object L {
    @JvmStatic fun a(a: Long, b: Long): Boolean = a == b
}
