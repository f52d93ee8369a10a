package painter

// These are the Compose UI library's painter API under the names the app's files use.

typealias IconPainter = androidx.compose.ui.graphics.painter.Painter

object PainterResources {
    @JvmStatic fun painterResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter =
        (@androidx.compose.runtime.Composable { androidx.compose.ui.res.painterResource(id) }
            as (androidx.compose.runtime.Composer, Int) -> androidx.compose.ui.graphics.painter.Painter)(composer, changed)
}
