/*
 * Shadow node that keeps its own copies of margin and padding props and merges them with the
 * safe-area insets from SafeAreaViewLocalData. The prop setters store values in nine-slot arrays
 * and set needsUpdate. d installs new local data and applies it at once, while f applies again
 * only if a prop changed since the last apply. applySpacing resolves each side from its own slot,
 * then the axis slot, then the all-edges slot, and combines the result with the inset according to
 * that edge's mode.
 */
package app.geometry

import app.core.PromiseRequestListener
import app.props.PropGroup
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableType
import com.facebook.react.uimanager.C_2
import com.facebook.react.uimanager.J0_2
import com.facebook.react.uimanager.k_2
import kotlin.math.max

internal class SpacingShadowNode : k_2() {
  /**
   * Null until d receives local data; applySpacing returns early while it is null.
   */
  private var state: SafeAreaViewLocalData? = null
  /**
   * NaN marks a slot as unset so that broader slots can fill it in, whereas 0 would count as a
   * real value.
   */
  private val margins = FloatArray(9).also {
    for (i in it.indices) it[i] = Float.NaN
  }

  private val paddings = FloatArray(9).also {
    for (i in it.indices) it[i] = Float.NaN
  }

  /**
   * Set by the prop setters and cleared whenever spacing is applied.
   */
  private var needsUpdate = false

  private fun applySpacing() {
    val currentState = state ?: return

    // Slots: 0 left, 1 top, 2 right, 3 bottom, 6 horizontal, 7 vertical, 8 all edges.
    val source = if (currentState.mode == EdgeMode.PADDING) paddings else margins
    // Example: with all=4, vertical=10 and top unset, top and bottom become 10 and left and right
    // become 4; with nothing set, every side starts from 0.
    val t = if (source[8].isNaN()) 0f else source[8]
    var start = t
    var top = t
    var end = t
    var bottom = t
    if (!source[7].isNaN()) {
      top = source[7]
      bottom = source[7]
    }
    if (!source[6].isNaN()) {
      start = source[6]
      end = source[6]
    }
    val marginTop = C_2.E(if (source[1].isNaN()) top else source[1])
    val marginRight = C_2.E(if (source[2].isNaN()) end else source[2])
    val marginBottom = C_2.E(if (source[3].isNaN()) bottom else source[3])
    val marginLeft = C_2.E(if (source[0].isNaN()) start else source[0])

    val edges = currentState.edges
    val safeInsets = currentState.insets

    // Edge mode 1 keeps only the declared value, 3 takes the larger one, anything else adds both.
    fun combine(inset: Float, measured: Float, edge: Int): Float = when (edge) {
      1 -> measured
      3 -> max(inset, measured)
      else -> inset + measured
    }

    // Only one set is written per call: padding mode goes through D and returns, and margin mode
    // goes through B.
    if (currentState.mode == EdgeMode.PADDING) {
      D(1, combine(safeInsets.top, marginTop, edges.top))
      D(2, combine(safeInsets.right, marginRight, edges.right))
      D(3, combine(safeInsets.bottom, marginBottom, edges.bottom))
      D(0, combine(safeInsets.left, marginLeft, edges.left))
      return
    }

    B(1, combine(safeInsets.top, marginTop, edges.top))
    B(2, combine(safeInsets.right, marginRight, edges.right))
    B(3, combine(safeInsets.bottom, marginBottom, edges.bottom))
    B(0, combine(safeInsets.left, marginLeft, edges.left))
  }


  /**
   * Input that is not SafeAreaViewLocalData is ignored. On a mode change, the previous mode's raw
   * side slots 0 to 3 are passed back through D or B, and s() runs, before the new state is
   * applied.
   */
  override fun d(data: Any) {
    if (data !is SafeAreaViewLocalData) return
    state?.let { currentState ->
      if (currentState.mode != data.mode) {
        if (currentState.mode == EdgeMode.PADDING) {
          D(1, paddings[1])
          D(2, paddings[2])
          D(3, paddings[3])
          D(0, paddings[0])
        } else {
          B(1, margins[1])
          B(2, margins[2])
          B(3, margins[3])
          B(0, margins[0])
        }
        s()
      }
    }
    state = data
    // Cleared because applySpacing runs immediately below with the new state.
    needsUpdate = false
    applySpacing()
  }

  override fun f(nativeViewHierarchyOptimizer: PromiseRequestListener) {
    if (needsUpdate) {
      needsUpdate = false
      applySpacing()
    }
  }

  @PropGroup(
    names = [
      "margin",
      "marginVertical",
      "marginHorizontal",
      "marginStart",
      "marginEnd",
      "marginTop",
      "marginBottom",
      "marginLeft",
      "marginRight"
    ]
  )
  override fun setMargins(index: Int, margin: Dynamic) {
    // J0_2.b maps the prop-group index to an array slot. Any non-number value, such as null,
    // stores NaN, which leaves the slot unset so that broader values apply.
    val marginIndex = J0_2.b[index]
    val value = if (margin.type == ReadableType.Number) margin.asDouble().toFloat() else Float.NaN
    margins[marginIndex] = value
    super.setMargins(index, margin)
    // The value also goes to the superclass, and the combined apply is deferred until f runs.
    needsUpdate = true
  }

  @PropGroup(
    names = [
      "padding",
      "paddingVertical",
      "paddingHorizontal",
      "paddingStart",
      "paddingEnd",
      "paddingTop",
      "paddingBottom",
      "paddingLeft",
      "paddingRight"
    ]
  )
  override fun setPaddings(index: Int, padding: Dynamic) {
    val paddingIndex = J0_2.b[index]
    val value = if (padding.type == ReadableType.Number) padding.asDouble().toFloat() else Float.NaN
    paddings[paddingIndex] = value
    super.setPaddings(index, padding)
    needsUpdate = true
  }
}
