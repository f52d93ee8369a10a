package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** The first Compose root in [view]'s tree, if any. */
fun composeRoot(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}

/** [node] and every node under it. */
fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

/** [v] and every view under it. */
fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The merged semantics nodes of the first Compose root in [activity]'s window (none without one). */
fun texts(activity: ComponentActivity): List<SemanticsNode> =
    composeRoot(activity.window.decorView)?.let { all(it.semanticsOwner.rootSemanticsNode) }.orEmpty()

/** The unmerged semantics nodes of every Compose root in [activity]'s window. */
fun unmergedNodes(activity: ComponentActivity): List<SemanticsNode> =
    views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

/** The texts [nodes] carry. */
fun textsOf(nodes: List<SemanticsNode>): List<String> =
    nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

/** The content descriptions [nodes] carry. */
fun descriptionsOf(nodes: List<SemanticsNode>): List<String> =
    nodes.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/** Whether this node carries [text] as one of its texts. */
fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

/** Whether a node on [activity]'s screen carries [text]. */
fun shown(activity: ComponentActivity, text: String) = texts(activity).any { it.says(text) }

/** Clicks the first node on [activity]'s screen carrying [text], then idles the main looper. */
fun tap(activity: ComponentActivity, text: String) {
    texts(activity).first { it.says(text) }.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Clicks the nearest clickable node around the first of [nodes] that [matches] picks, as a finger would. */
fun tapNearest(nodes: List<SemanticsNode>, matches: (SemanticsNode) -> Boolean) {
    var node: SemanticsNode? = nodes.first(matches)
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Idles the main looper ten times, 10 ms apart, for work other threads post to it. */
fun idleTenTimes() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

/**
 * Idles the main looper until [done] holds, failing after 30 s with [onScreen] in the message;
 * after each turn [afterTurn] runs (e.g. to deliver applied locales), then a 5 ms sleep.
 */
fun idleUntil(onScreen: () -> Any? = { null }, afterTurn: () -> Unit = {}, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" + (onScreen()?.let { "; on screen: $it" } ?: "") }
        shadowOf(Looper.getMainLooper()).idle()
        afterTurn()
        Thread.sleep(5)
    }
}
