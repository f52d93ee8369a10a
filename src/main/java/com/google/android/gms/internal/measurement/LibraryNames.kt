package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// Library API (Compose runtime/ui/foundation, media3) under the renamed names the app's files use: v1_2 is an
// R8 outline holder; only its members that are plain library calls are here.

object v1_2 {
    /** The error a client builder with no client for its options throws (MiscUtils.buildClient kind 1). */
    @JvmStatic fun q(options: Any?): Throwable = UnsupportedOperationException("No client for $options")

    /** (a - b) * fraction + c: lerp from c by fraction of the span from b to a. */
    @JvmStatic fun m(a: Float, b: Float, fraction: Float, c: Float): Float = (a - b) * fraction + c

    /** One hashCode step: (acc + value's bits) * mult. */
    @JvmStatic fun n(acc: Int, value: Float, mult: Int): Int = (acc + java.lang.Float.floatToIntBits(value)) * mult

    /** remember { MutableInteractionSource() } slow path: a new source, stored as the remembered value. */
    @JvmStatic fun w(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource {
        val source = androidx.compose.foundation.interaction.MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) slow path: remember the hash and apply it to the node. */
    @JvmStatic fun <T> x(hash: Int, composer: Composer, value: Int, block: Function2<T, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** The same with the updater typed as u1.i_2. */
    @JvmStatic @JvmName("xAny") fun x(hash: Int, composer: Composer, value: Int, block: Function2<*, *, Unit>) =
        x(hash, composer, value, block as Function2<Any?, Int, Unit>)

    /** DrawScope.drawCircle$default(color, radius, center, style); mask bits as drawCircle's parameters (4 = center, 16 = style). */
    @JvmStatic fun d(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
        scope.drawCircle(
            color = Color(color.toULong()),
            radius = radius,
            center = if (mask and 4 != 0) scope.center
                else Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())),
            style = if (mask and 16 != 0 || style == null) Fill else style,
        )
    }

    /** rememberCoroutineScope slow path: wrap the composition scope in the runtime's canceller and store it as the remembered value. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun p(scope: kotlinx.coroutines.CoroutineScope, composer: Composer): Any {
        val holder = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    /** Color.toString() of a packed color, then the next label, appended to the builder. */
    @JvmStatic fun z(color: Long, label: String, sb: java.lang.StringBuilder) {
        sb.append(Color(color.toULong()).toString())
        sb.append(label)
    }

    /** androidx.media3.common.util.Log.w(tag, message + id). */
    @JvmStatic fun y(id: Int, message: String, tag: String) {
        androidx.media3.common.util.Log.w(tag, message + id)
    }
}
