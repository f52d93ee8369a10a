package app.executor3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform

/**
 * The page transitions the router keeps for the nav host: what navigateToRoute and goBack last
 * asked for. Only the members in-build callers use are here.
 */
object CrashState {
    /** ComposeCallAdapter kinds 21 and 22 (lazy content over an indexed source or a list state); their bodies are not in the tree: draw nothing. */
    @JvmStatic fun IndexedContent(source: app.ui3.IndexedSource?, holder: app.ui3.StateHolder?, onItem: Function1<*, *>?, content: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    /** app/emoji/ComposableScreen kind 2: one Mine list entry, as app/mine/ui/MineItemViews draws it. */
    @JvmStatic fun MineItemRow(item: com.ok.intl.feature.main.screen.mine.model.MineItem, onClick: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.mine.ui.MineItemViews.MineItemRow(item, onClick, composer, changed)
    @JvmStatic fun StateContent(listState: androidx.compose.foundation.lazy.LazyListState?, holder: app.ui3.StateHolder?, onItem: Function1<*, *>?, content: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    /** app/home/ContentLambda variant 3: [StateContent] as its `\$default` call (…, composer, changed, defaults). */
    @JvmStatic fun GroupContent(listState: androidx.compose.foundation.lazy.LazyListState?, holder: app.ui3.StateHolder?, onItem: Function1<*, *>?, content: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        StateContent(listState, holder, onItem, content, composer, changed)
    /** Enter transition of the last forward navigation. */
    @JvmField
    var enterAnim: EnterTransition? = null

    /** Exit transition of the last forward navigation. */
    @JvmField
    var exitAnim: ExitTransition? = null

    /** Size transform of the last navigation or return, whichever came last. */
    @JvmField
    var transition: SizeTransform? = null

    /** Enter transition of the last return (goBack). */
    @JvmField
    var navController: EnterTransition? = null

    /** Exit transition of the last return (goBack). */
    @JvmField
    var navState: ExitTransition? = null

    /** painterResource lowered, as the app's lowered icons (map/location/NavigationIconLambda) call it on this holder. */
    @JvmStatic
    fun painterResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter =
        resources.Painters.painterResource(id, composer, changed)
}
