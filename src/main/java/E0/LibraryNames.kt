package E0

// Compose material-ripple internals (androidx.compose.material.ripple: the ripple nodes, their host
// views and state layer) under the renamed names the hub map/location/MapEventHandler (kinds 1-2)
// uses. The library keeps them internal and has no public API for them: minimal bodies, nothing in
// the app makes one (ripples come from the library's own indication).

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** RippleAlpha: [d] the pressed alpha. */
class h_2(@JvmField val d: Float)

/** StateLayer(bounded, rippleAlpha): [g] handles a hover/focus/drag interaction. */
class E_2(@JvmField val rippleAlpha: Function0<*>, @JvmField val bounded: Boolean) {
    fun g(interaction: Interaction, scope: CoroutineScope) = Unit
}

/** RippleHostView: [b] adds a ripple, [d] removes it. */
open class t_2 {
    fun b(interaction: PressInteraction.Press, bounded: Boolean, size: Long, radius: Int, color: Long, alpha: Float, onInvalidate: Function0<*>) = Unit
    fun d() = Unit
}

/** RippleContainer: [a] the host view for a node. */
class RippleContainer {
    fun a(node: a_2): t_2 = t_2()
}

/** createAndAttachRippleContainerIfNeeded(view). */
object B_2 {
    @JvmStatic fun a(view: android.view.View?): RippleContainer = RippleContainer()
}

/** AndroidRippleNode's fields as kind 1 reads them. */
abstract class a_2 {
    @JvmField var n0: RippleContainer? = null
    @JvmField var m0: android.view.View? = null
    @JvmField var Z: Boolean = true
    @JvmField var q0: Long = 0L
    @JvmField var r0: Int = 0
    abstract val k0: State<*>
    abstract val l0: State<*>
    abstract val s0: Function0<*>
    abstract val o0: MutableState<Any?>
    abstract val Y: E_2
}

/** RippleNode's fields as kind 2 reads them: [w0] handles a press, [C0] the presses waiting for a size. */
abstract class x_2 : androidx.compose.ui.Modifier.Node(), androidx.compose.ui.node.DrawModifierNode {
    @JvmField var B0: Boolean = false
    @JvmField val C0: PendingInteractions = PendingInteractions()
    @JvmField var y0: E_2? = null
    abstract val x0: Any
    @JvmField var u0: Boolean = true
    abstract fun w0(interaction: PressInteraction)
}

/** The presses a ripple node holds until it has a size. */
class PendingInteractions {
    private val list = ArrayList<PressInteraction>()
    fun b(interaction: PressInteraction) = list.add(interaction)
}
