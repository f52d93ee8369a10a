package app.banner

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

/**
 * The search banner's text (app/map/MapComposeLambda kind 1, lowered: tips, composer, changed): the search tips
 * in turn every 3 s ([CarouselAutoScroll]), each shown by [AnimatedTextContent].
 */
fun BannerView(tips: List<*>, composer: Composer, changed: Int) = (@Composable {
    val page = remember { mutableIntStateOf(0) }
    LaunchedEffect(tips.size) { CarouselAutoScroll(tips, page)() }
    val hint = if (tips.isEmpty()) "" else tips[page.intValue % tips.size].toString()
    AnimatedContent(hint, label = "searchHint") { AnimatedTextContent(this, it) }
} as (Composer, Int) -> Unit)(composer, 1)
