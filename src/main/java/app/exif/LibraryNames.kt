package app.exif

// AndroidX ExifInterface library API under the renamed names the app's files use.

typealias ExifReader = androidx.exifinterface.media.ExifInterface

/** Compose foundation's Image(painter, …) lowered, under the name map/location/NavigationIconLambda uses: [G.o_2.c]. */
object AppUtils {
    @JvmStatic
    fun PainterImage(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?,
        alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = G.o_2.c(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /** The same under the name app/ui/compose2/IconContent uses. */
    @JvmStatic
    fun image(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: androidx.compose.ui.Modifier?,
        alignment: androidx.compose.ui.Alignment?, contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = PainterImage(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    // ComposeCallAdapter kinds 17 and 24 (the change-password section and a menu row): their bodies are not in
    // the tree; written minimal in the lowered shape the kinds call, drawing nothing.
    @JvmStatic fun SectionContent(title: String?, state: auth.state.ChangePwdState?, type: app.login2.ActionType?, viewModel: login.LoginViewModel?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    @JvmStatic fun MenuItem(item: menu.MenuItemModel?, title: String?, modifier: androidx.compose.ui.Modifier?, onClick: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    /** app/home/ContentLambda variant 4 (the pull-to-refresh container over an app/status controller): its body is not in the tree; written minimal, it draws [content] only. */
    @JvmStatic fun ProgressContainer(modifier: androidx.compose.ui.Modifier?, state: app.status.StatusController?, indicator: Function2<*, *, *>?, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        content.invoke(composer, 0)
    }

    /** React Native's FLog.e under the name the RN inline image node uses: logs [message] and [error] under [tag]. */
    @JvmStatic fun logError(tag: String, message: String, error: Throwable) { android.util.Log.e(tag, message, error) }
    /** ZXing Data Matrix's HighLevelEncoder.lookAheadTest (package-private there): the mode to encode [msg] in from [startpos], staying in [currentMode] when no other is shorter. */
    @JvmStatic fun findBreakPosition(msg: CharSequence, startpos: Int, currentMode: Int): Int =
        com.google.zxing.datamatrix.encoder.HighLevelEncoder::class.java
            .getDeclaredMethod("lookAheadTest", CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, msg, startpos, currentMode) as Int
}
