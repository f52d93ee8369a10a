/*
 * Bundles three composable calls behind one two-argument function, and tag picks which one runs.
 * Each call receives content, flags, banOnInitialLoad, the composer and a value derived from
 * onDoneLoading. Tag 0 calls y7.a_2.k and tag 1 calls G0.r_2.b, both with an M_2 and a lambda. Any
 * other tag calls u0.e_2.a with a y0.j and a V0.o_2. The second constructor always sets tag 2.
 */
package compose.animation

import D1.M_2
import kotlin.jvm.internal.Lambda

class ParameterizedLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val tag: Int
    @JvmField
    val content: Long
    @JvmField
    val flags: Any?
    @JvmField
    val banOnInitialLoad: Any?
    @JvmField
    val onDoneLoading: Int

    constructor(
        content: Long,
        flags: M_2,
        banOnInitialLoad: Function2<*, *, *>,
        onDoneLoading: Int,
        tag: Int
    ) : super(2) {
        this.tag = tag
        this.content = content
        this.flags = flags
        this.banOnInitialLoad = banOnInitialLoad
        this.onDoneLoading = onDoneLoading
    }

    constructor(
        flags: y0.j,
        banOnInitialLoad: V0.o_2,
        content: Long,
        onDoneLoading: Int
    ) : super(2) {
        this.tag = 2
        this.flags = flags
        this.banOnInitialLoad = banOnInitialLoad
        this.content = content
        this.onDoneLoading = onDoneLoading
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (tag) {
            0 -> {
                // The low bit is forced on before J0.e_2.I, so onDoneLoading 6 becomes 7 and 7
                // stays 7; every branch does the same.
                val i = J0.e_2.I(onDoneLoading or 1)
                val paragraph = flags as M_2
                val lambda = banOnInitialLoad as Function2<Any?, Any?, Any?>
                y7.a_2.k(
                    content,
                    paragraph,
                    lambda,
                    composer as J0.q_2,
                    i
                )
                return Unit
            }
            1 -> {
                val i2 = J0.e_2.I(onDoneLoading or 1)
                val paragraph2 = flags as M_2
                val lambda2 = banOnInitialLoad as Function2<Any?, Any?, Any?>
                G0.r_2.b(
                    content,
                    paragraph2,
                    lambda2,
                    composer as J0.q_2,
                    i2
                )
                return Unit
            }
            else -> {
                val i3 = J0.e_2.I(onDoneLoading or 1)
                // Unlike the other branches, content is passed third, after flags and
                // banOnInitialLoad.
                u0.e_2.a(
                    flags as y0.j,
                    banOnInitialLoad as V0.o_2,
                    content,
                    composer as J0.q_2,
                    i3
                )
                return Unit
            }
        }
    }
}
