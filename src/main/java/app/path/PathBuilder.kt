/*
 * Collects entries in call order in one list, with each drawing method appending one command node.
 * The same object serves as an animatable value whose keyframes are that list. addParameter puts
 * URL-encoded name=value strings into the same list, so what the list holds depends on use.
 * isStatic and createAnimation read it as keyframes and cast its first element.
 */
package app.path

import animatable.AnimatableValue
import animation.BaseKeyframeAnimation
import animation.KeyframeListAnimation
import animation.PathKeyframeAnimation
import keyframe.Keyframe
import nodes.LeafNode
import nodes.Node
import nodes.NodeGroup
import vector.Close
import vector.CurveTo
import vector.HorizontalTo
import vector.LineTo
import vector.MoveTo
import vector.ReflectiveCurveTo
import vector.RelativeCurveTo
import vector.RelativeHorizontalTo
import vector.RelativeLineTo
import vector.RelativeReflectiveCurveTo
import vector.RelativeVerticalTo
import vector.VerticalTo

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale

class PathBuilder(val nodes: ArrayList<Any>) : PathSink, AnimatableValue {

    /**
     * Kind 3 reserves room for 32 entries up front; any other kind uses the default capacity.
     */
    constructor(i2: Int) : this(when (i2) {
        3 -> ArrayList<Any>(32)
        else -> ArrayList<Any>()
    })

    override fun getKeyframes(): List<Any> = nodes

    /**
     * Only the value is URL-encoded, as UTF-8, so ("q", "a b") adds "q=a+b"; Locale.US keeps the
     * formatting independent of the device locale.
     */
    override fun addParameter(name: String, value: String) {
        nodes.add(
            String.format(
                Locale.US,
                "%s=%s",
                name,
                URLEncoder.encode(value, "UTF-8")
            )
        )
    }

    /**
     * A leaf is added as is. A group is flattened one level into its direct children, each of
     * which must be a LeafNode or the cast throws. Other node kinds add nothing.
     */
    fun addNode(node: Node) {
        if (node is LeafNode) {
            nodes.add(node)
            return
        }

        if (node is NodeGroup) {
            for (child in node.children) {
                nodes.add(child as LeafNode)
            }
        }
    }

    fun close() {
        nodes.add(Close.INSTANCE)
    }

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        nodes.add(
            CurveTo(x1, y1, x2, y2, x3, y3)
        )
    }

    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        nodes.add(
            RelativeCurveTo(
                dx1, dy1, dx2, dy2, dx3, dy3
            )
        )
    }

    fun horizontalLineTo(x: Float) {
        nodes.add(
            HorizontalTo(
                x
            )
        )
    }

    fun horizontalLineToRelative(dx: Float) {
        nodes.add(
            RelativeHorizontalTo(dx)
        )
    }

    /**
     * True only when the list has exactly one element and it is a static Keyframe; an empty list
     * gives false.
     */
    override fun isStatic(): Boolean {
        return this.nodes.size == 1 && (this.nodes.get(0) as Keyframe).isStatic()
    }

    fun lineTo(x: Float, y: Float) {
        nodes.add(
            LineTo(
                x, y
            )
        )
    }

    fun lineToRelative(dx: Float, dy: Float) {
        nodes.add(
            RelativeLineTo(dx, dy)
        )
    }

    fun moveTo(x: Float, y: Float) {
        nodes.add(
            MoveTo(
                x, y
            )
        )
    }

    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        nodes.add(
            ReflectiveCurveTo(
                x1, y1, x2, y2
            )
        )
    }

    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        nodes.add(
            RelativeReflectiveCurveTo(
                dx1, dy1, dx2, dy2
            )
        )
    }

    fun verticalLineTo(y: Float) {
        nodes.add(
            VerticalTo(y)
        )
    }

    fun verticalLineToRelative(dy: Float) {
        nodes.add(
            RelativeVerticalTo(dy)
        )
    }

    /**
     * Reads element 0, so an empty list throws; a static first keyframe gets
     * KeyframeListAnimation, otherwise PathKeyframeAnimation.
     */
    override fun createAnimation(): BaseKeyframeAnimation {
        return if ((nodes.get(0) as Keyframe).isStatic()) {
            KeyframeListAnimation(nodes, 1)
        } else {
            PathKeyframeAnimation(nodes)
        }
    }


}
