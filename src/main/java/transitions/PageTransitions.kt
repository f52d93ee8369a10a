package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

// The page transitions the Mine tab's RN entries (app/mine/net/Open*RouteCoroutine.kt) open their
// pages with; the tree names them only there. Written as the nav host's default forward
// transition: a 300 ms horizontal slide.

/** The new page slides in from the end edge. */
fun enterTransition(): EnterTransition = slideInHorizontally(tween(300)) { it }

/** The current page slides out towards the start edge. */
fun exitTransition(): ExitTransition = slideOutHorizontally(tween(300)) { -it }
