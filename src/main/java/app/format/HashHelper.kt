/*
 * Gathers stateless helpers: mask-driven default arguments for animation calls, Compose weight
 * modifiers and lazy list or grid entries, string assembly, small bit tests and hashes, null
 * checks that throw with a trimmed stack, and view size measurement. Only the measurement helpers
 * call each other. measureSize reads a view's layout params, size and padding, asks
 * measureConstraint for the width and then the height, and builds an ImageSource only when both
 * resolve. In every mask parameter, a set bit discards the passed argument and uses a fixed
 * default instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.format

import androidx.compose.foundation.layout.LayoutWeightElement
import app.animation2.AnimationTarget
import app.animation2.AnimationTargetImpl
import animation2.ShowSignal
import app.chat.ui.ComposeUtils
import app.checks.ComparisonHelper
import app.callbacks.SpanLambda
import app.encoding.ValueWriter
import app.geometry.Offset
import app.gesture.TransformCallback
import app.graphics.PointReceiver
import app.lambdas.AnimationSpecs
import app.lambdas.SpringSpec
import app.outline.OutlineHelper
import app.encoding.Timestamp
import app.runtime.ComposableLambda
import app.size.Dimension
import app.size.ImageSource
import app.size.MeasureTarget
import app.size.PixelDimension
import app.size.UndefinedDimension
import app.task.ActorScope
import app.task.EventPass
import app.transform.SyncAnimator
import app.ui.Modifier
import app.ui.grid.GridInterval
import app.ui.grid.GridItemBuilder
import app.ui.grid.GridSpan
import app.ui.layout.ValueLambda
import app.ui.lazy.ContentLambda
import app.ui.lazy.ItemListBuilder
import app.ui.lazy.addHeader
import app.ui.lazy.addItem
import app.ui.grid.intervals
import app.task.awaitEvent
import app.animation2.animateTo
import app.ui.util.BottomNavigationScope
import app.writer.WriterUtils
import java.util.ArrayList
import app.format.BaseContinuationImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.ReflectionFactory
import kotlinx.serialization.json.JsonElement

object HashHelper {
    // Bits of mask select the default for value (1), offset (2) and secondOffset (8)
    fun applyLayoutOffsets(
        animator:     SyncAnimator,
        value:        Float,
        offset:       Long,
        secondOffset: Long,
        mask:         Int
    ) {
        // Example: mask 3 gives value 1f and offset 0, while secondOffset is still taken from the
        // argument.
        val resolvedValue  = if ((mask and 1) != 0) 1f else value
        val resolvedOffset = if ((mask and 2) != 0) 0L else offset
        val resolvedSecond = if ((mask and 8) != 0) 0L else secondOffset
        (animator.state.onTransform as TransformCallback).invoke(
            resolvedValue,
            Offset(resolvedOffset),
            0f,
            Offset(resolvedSecond)
        )
    }

    fun applyRowWeight(scope: BottomNavigationScope, modifier: Modifier, f: Float): Modifier {
        // Comparing against 0.0 widens f to Double, and NaN fails the comparison, so NaN, zero and
        // negative weights all throw IllegalArgumentException.
        require(f > 0.0) { "invalid weight $f; must be greater than zero" }
        // Positive infinity passes the check and is capped here to Float.MAX_VALUE, so the
        // modifier always gets a finite weight; true is the fill flag.
        val weight = f.coerceAtMost(Float.MAX_VALUE)
        return modifier.then(LayoutWeightElement(weight, true))
    }

    fun applyWeight(modifier: Modifier, f: Float): Modifier {
        require(f > 0.0) { "invalid weight $f; must be greater than zero" }
        val weight = f.coerceAtMost(Float.MAX_VALUE)
        return modifier.then(LayoutWeightElement(weight, true))
    }

    fun appendAll(
        builder: StringBuilder,
        s:       String,
        s1:      String,
        s2:      String,
        s3:      String
    ): String = builder.append(s).append(s1).append(s2).append(s3).toString()

    fun appendBoolAndString(builder: StringBuilder, z: Boolean, s: String): String = builder.append(z).append(s).toString()

    fun appendFields(builder: StringBuilder, first: Int, text: String, second: Int, suffix: String) {
        builder.append(first)
        builder.append(text)
        builder.append(second)
        builder.append(suffix)
    }

    /**
     * Appends text before value, the reverse of the parameter order: text "n=" and value 5 add
     * "n=5" to whatever the builder already holds.
     */
    fun appendIntAndString(value: Int, text: String, builder: StringBuilder): String {
        builder.append(text)
        builder.append(value)
        return builder.toString()
    }

    fun appendTypeNames(
        factory:   ReflectionFactory,
        type:      Class<*>,
        builder:   StringBuilder,
        separator: String,
        element:   JsonElement
    ) {
        // The first name comes from the class passed in; the second comes from the runtime class
        // of element, so it names the concrete JsonElement subtype.
        builder.append(factory.getOrCreateKotlinClass(type).simpleName)
        builder.append(separator)
        builder.append(factory.getOrCreateKotlinClass(element.javaClass).simpleName)
    }

    fun bindAndCollect(timestamp: Timestamp, writer: ValueWriter, other: ValueWriter) {
        writer.write(timestamp.value())
        WriterUtils.finish(other)
    }

    /**
     * Throws only when i is 0; any other value returns without effect.
     */
    fun checkParamNotNull(i: Int, s: String) {
        if (i == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            val name = Intrinsics::class.java.name
            var index = 0
            // Skip to the Intrinsics frames (or this object's own when there are none), then past
            // them to the caller
            val frameName = if (stackTrace.any { it.className == name }) name else HashHelper::class.java.name
            // The first loop finds the first matching frame and the second moves past the whole
            // run, so index ends on the caller just above those helper frames.
            while (stackTrace[index].className != frameName) index++
            while (stackTrace[index].className == frameName) index++
            val element = stackTrace[index]
            // The message names that caller's class and method, followed by the parameter name s.
            val message = OutlineHelper.concatBuilder(
                "Parameter specified as non-null is null: method ",
                element.className,
                ".",
                element.methodName,
                ", parameter "
            ).append(s).toString()
            val exception = NullPointerException(message)
            sanitizeStackTrace(exception, Intrinsics::class.java.name)
            throw exception
        }
    }

    /**
     * Each value goes to ComparisonHelper.validate in argument order.
     */
    fun checkSizes(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        ComparisonHelper.validate(first)
        ComparisonHelper.validate(second)
        ComparisonHelper.validate(third)
        ComparisonHelper.validate(fourth)
        ComparisonHelper.validate(fifth)
    }

    /**
     * Bit 128 is always set: arguments 1, 2, 4 and 8 give 143, and all zeros give 128.
     */
    fun combineFlags(first: Int, second: Int, third: Int, fourth: Int) = first or second or third or 128 or fourth

    /**
     * The number follows the string: s "id" and i 7 give "id7".
     */
    fun concatIntString(i: Int, s: String): String = StringBuilder(s).append(i).toString()

    fun dispatch(builder: ItemListBuilder, content: ComposableLambda) {
        builder.addItem(null, null, content)
    }

    /**
     * Zero throws an AssertionError with no message; any other value returns.
     */
    fun failIfZero(i: Int) {
        if (i == 0) {
            throw AssertionError()
        }
    }

    // Bits of mask select the default for offset (2) and spec (4)
    fun animateWithSpring(
        target: AnimationTarget,
        f:      Float,
        offset: Long,
        spec:   SpringSpec,
        signal: ShowSignal,
        mask:   Int
    ): Any? {
        val resolvedOffset = if ((mask and 2) != 0) 9205357640488583168L else offset
        val resolvedSpec = if ((mask and 4) != 0) AnimationSpecs.spring(400.0f, null, 5) else spec
        // The cast to AnimationTargetImpl throws ClassCastException for any other AnimationTarget.
        return (target as AnimationTargetImpl).animateTo(f, resolvedOffset, resolvedSpec, signal)
    }

    fun matchesLowBits(value: Int, allowThree: Boolean): Boolean {
        // Keeps the three lowest bits: 12 gives 4 and passes; 11 gives 3 and passes only when
        // allowThree is true.
        val lowBits = value and 7
        return lowBits == 4 || (allowThree && lowBits == 3)
    }

    /**
     * i counts back from the end, so i 1 gives the last element; i 0 reads index size and throws,
     * as does any i above size.
     */
    fun <E> getFromEnd(list: ArrayList<E>, i: Int): E = list[list.size - i]

    /**
     * Int arithmetic wraps on overflow; the list's hash depends on its elements in order.
     */
    fun hashList(seed: Int, multiplier: Int, list: List<*>): Int = (list.hashCode() + seed) * multiplier

    /**
     * Hashes the 64-bit value as unsigned before adding seed and multiplying.
     */
    fun hashULong(seed: Int, multiplier: Int, l: Long): Int = (l.toULong().hashCode() + seed) * multiplier

    fun launchWithCallback(builder: GridItemBuilder, span: GridSpan?, content: ComposableLambda, mask: Int) {
        // Bit 4 of mask drops the span; with no span the interval gets a null span lambda.
        val resolvedSpan = if ((mask and 4) != 0) null else span
        val key = ValueLambda(null, 5)
        val spanLambda = if (resolvedSpan != null) SpanLambda(resolvedSpan, 25) else null
        val contentLambda = ContentLambda(content, 2)
        val composable = ComposableLambda(contentLambda, true, 657818596)
        val interval = GridInterval(null, key, spanLambda, composable)
        // The interval is registered with the builder's intervals through addInterval with 1 as
        // its first argument.
        builder.intervals.addInterval(1, interval)
    }

    fun layoutAnimationTypeName(type: Int): String =
        when (OutlineHelper.ordinalOf(type)) {
            // Lowercase names are keyed by the ordinal from OutlineHelper.ordinalOf, while the
            // error text switches on the raw type value, in which 1 to 3 map to CREATE, UPDATE and
            // DELETE.
            0 -> "create"
            1 -> "update"
            2 -> "delete"
            else -> throw IllegalArgumentException(
                "Unsupported LayoutAnimationType: " + when (type) {
                    1 -> "CREATE"
                    2 -> "UPDATE"
                    3 -> "DELETE"
                    else -> "null"
                }
            )
        }

    fun measureConstraint(paramSize: Int, actualSize: Int, padding: Int): Dimension? {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
        if (paramSize == -2) return UndefinedDimension

        // Layout-param size wins when it leaves room after padding: 300 with padding 20 gives 280
        // px.
        val fromParams = paramSize - padding
        if (fromParams > 0) {
            ComposeUtils.requirePositivePx(fromParams)
            return PixelDimension(fromParams)
        }

        // A layout param of -1, which measureSize also uses when a view has no layout params,
        // makes fromParams negative, so the laid-out size is used: 500 with padding 40 gives 460.
        val fromView = actualSize - padding
        if (fromView > 0) {
            ComposeUtils.requirePositivePx(fromView)
            return PixelDimension(fromView)
        }
        // Null when neither size leaves a positive amount after padding, for example an unlaid
        // view whose size is 0.
        return null
    }

    fun measureSize(target: MeasureTarget): ImageSource? {
        val paramWidth = target.view.layoutParams?.width ?: -1
        val view = target.view
        val width = view.width
        val subtractPadding = target.subtractPadding
        // Padding is subtracted only when the target asks for it; otherwise both paddings count as
        // 0.
        val horizontalPadding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0

        // Width is resolved first; if it fails, height is never read.
        val widthDimension = measureConstraint(paramWidth, width, horizontalPadding) ?: return null

        val paramHeight = view.layoutParams?.height ?: -1
        val height = view.height
        val verticalPadding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0

        val heightDimension = measureConstraint(paramHeight, height, verticalPadding) ?: return null

        return ImageSource(widthDimension, heightDimension)
    }

    /**
     * Keeps only bit 6: 255 gives 64 and 63 gives 0.
     */
    fun maskFlag40(i: Int) = i and 64

    /**
     * 384 is bits 7 and 8 together (128 + 256): 511 gives 384.
     */
    fun maskHighFlags(i: Int) = i and 384

    /**
     * Produces s, then i, then suffix in a builder that is still open for appends.
     */
    fun newStringBuilder(i: Int, s: String, suffix: String): StringBuilder = StringBuilder(s).append(i).append(suffix)

    fun recordItem(builder: ItemListBuilder, content: ComposableLambda) {
        // The list records the header's index itself (stickyHeader).
        builder.addHeader(null, null, content)
    }

    /**
     * Suspends on the scope until awaitEvent returns for EventPass.Main, with impl as the
     * continuation.
     */
    fun runOnMain(scope: ActorScope, impl: BaseContinuationImpl): Any? = scope.awaitEvent(EventPass.Main, impl)

    fun setFraction(receiver: PointReceiver, f: Float) {
        // The second coordinate is always 0f.
        receiver.accept(f, 0f)
    }

    /**
     * Like checkParamNotNull but with no message: zero throws, and the trace is passed to
     * sanitizeStackTrace with the Intrinsics class name.
     */
    fun throwIfNull(i: Int) {
        if (i == 0) {
            val exception = NullPointerException()
            sanitizeStackTrace(exception, Intrinsics::class.java.name)
            throw exception
        }
    }
}
