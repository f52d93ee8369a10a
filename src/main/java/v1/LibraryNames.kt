package v1

// Compose UI platform library API (androidx.compose.ui.platform) under the renamed names the app's files use.

typealias L0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
typealias i0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
typealias N_2 = android.content.ComponentCallbacks2
typealias O_2 = android.content.ComponentCallbacks2

object n_2 {
    @JvmField val m0: Function1<androidx.compose.ui.platform.InspectorInfo, Unit> = androidx.compose.ui.platform.NoInspectorInfo
}

object h0_2 {
    @JvmField val l: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> =
        androidx.compose.ui.platform.LocalLayoutDirection
    @JvmField val f: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.Density> =
        androidx.compose.ui.platform.LocalDensity
}

/** The keyboard controller as app/dispatch5/LambdaDispatcher kind 4 hides it (`release`). */
typealias Releasable = androidx.compose.ui.platform.SoftwareKeyboardController
typealias DefaultReleasable = androidx.compose.ui.platform.SoftwareKeyboardController
/** AndroidComposeView (the Compose host view; internal in the library, so named by its public ViewGroup). */
typealias s_2 = android.view.ViewGroup

/** AndroidComposeView.sendKeyEvent (internal): dispatches [event] to the Compose view. */
fun b(owner: s_2, event: android.view.KeyEvent): Boolean = owner.dispatchKeyEvent(event)

/** A scroll observation (the library's internal ScrollObservationScope): X its node id, k0/l0 its axes, Z/j0 their last values. */
class I0_2(
    @JvmField val X: Int,
    @JvmField val k0: androidx.compose.ui.semantics.ScrollAxisRange?,
    @JvmField val l0: androidx.compose.ui.semantics.ScrollAxisRange?,
) {
    @JvmField var Z: Float? = null
    @JvmField var j0: Float? = null
}

/** A semantics node with its bounds (internal SemanticsNodeWithAdjustedBounds): [a] the node. */
class K0_2(@JvmField val a: androidx.compose.ui.semantics.SemanticsNode?)

/** The accessibility node info being filled: [a] the platform info. */
class NodeInfo(@JvmField val a: android.view.accessibility.AccessibilityNodeInfo)

/**
 * The Compose view's accessibility delegate (internal AndroidComposeViewAccessibilityDelegateCompat) as its
 * scroll observation (TaskLambda kind 20) reads it: d the view, n the focused node id, o its node info, q/r
 * the horizontal/vertical ranges sent, t() the nodes by id.
 */
abstract class C_2(@JvmField val d: android.view.View) {
    @JvmField var n: Int = Int.MIN_VALUE
    @JvmField var o: NodeInfo? = null
    @JvmField val q = androidx.collection.MutableIntObjectMap<androidx.compose.ui.semantics.ScrollAxisRange>()
    @JvmField val r = androidx.collection.MutableIntObjectMap<androidx.compose.ui.semantics.ScrollAxisRange>()

    abstract fun E(id: Int): Int
    abstract fun t(): androidx.collection.IntObjectMap<K0_2>
    abstract fun k(node: K0_2): android.graphics.Rect
    abstract fun A(layoutNode: androidx.compose.ui.layout.LayoutInfo)
}
