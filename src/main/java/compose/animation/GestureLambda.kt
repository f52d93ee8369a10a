/*
 * Holds two one-argument callbacks chosen by tag. Tag 0 scales a packed size by imageWidth and
 * stores the result in a mutable state. Tag 1 handles frame times for a B0: it records the first
 * frame's time and passes on the elapsed time divided by imageWidth. In that branch, imageWidth
 * serves as a time scale.
 */
package compose.animation

import J0.e0_2
import J0.k0_2
import J0.m0_2
import app.lambdas.B0
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToLong

class GestureLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val tag: Int
    @JvmField
    val imageWidth: Float
    @JvmField
    val item: Any?

    constructor(imageWidth: Float, item: e0_2) : super(1) {
        this.tag = 0
        this.imageWidth = imageWidth
        this.item = item
    }

    constructor(item: B0, imageWidth: Float) : super(1) {
        this.tag = 1
        this.item = item
        this.imageWidth = imageWidth
    }

    override fun invoke(size: Any?): Any? {
        when (tag) {
            0 -> {
                val packedSize = (size as b1.e_2).a
                val width = b1.e_2.d(packedSize)
                val scale = imageWidth
                val scaledWidth = width * scale
                val scaledHeight = b1.e_2.b(packedSize) * scale
                val mutableState = item as e0_2
                // The state is written only when width or height differs, so an unchanged result
                // causes no write. For example, a 200 by 100 size with scale 0.5 becomes 100 by
                // 50.
                if (b1.e_2.d((mutableState.getValue() as b1.e_2).a) != scaledWidth || b1.e_2.b((mutableState.getValue() as b1.e_2).a) != scaledHeight) {
                    val packed = N4.e_2.n(scaledWidth, scaledHeight)
                    mutableState.setValue(b1.e_2(packed))
                }
                return Unit
            }
            else -> {
                val frameTime: Long = (size as Number).toLong()
                val animation = item as B0
                if (!animation.g()) {
                    val startTime: k0_2 = animation.g
                    // Long.MIN_VALUE marks an unset start time. The first frame stores its own
                    // time, so its elapsed time is 0, and it sets the Y state to true.
                    if (startTime.d() == Long.MIN_VALUE) {
                        startTime.e(frameTime)
                        (animation.a.Y as m0_2).setValue(true)
                    }
                    val elapsed = frameTime - startTime.d()
                    // A zero scale leaves the elapsed time unscaled
                    val duration = if (imageWidth == 0.0f) {
                        elapsed
                    } else {
                        (elapsed.toDouble() / imageWidth).roundToLong()
                    }
                    // Example: 1000 elapsed with a scale of 2 gives 500. The second argument to h
                    // is true only for a zero scale.
                    animation.o(duration)
                    animation.h(duration, imageWidth == 0.0f)
                }
                return Unit
            }
        }
    }
}
