/*
 * Draws a text label in a style chosen by kind, as a three-argument lambda that takes a scope, a
 * composer and an int of flags. Kinds 0 and 1 test the flags and then pass text to F0.v1_2.b with
 * different style arguments. The else branch runs the V, D and q(true) sequence around the label,
 * using an outer modifier chain and a separate inner modifier for the text. The scope argument is
 * cast in every branch but never read.
 */
package app.compose.lambda2

import J0.H
import J0.L
import J0.O
import J0.P
import J0.V
import J0.e0
import J0.m
import J0.n
import J0.q
import J0.y
import V0.k

class StreamButtonContent(
    val text: String,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as l0.d0_2
                val composer = p2 as J0.q_2
                val flags = (p3 as Number).toInt()
                // flags and 0x11 keeps bits 0x10 and 0x01, and the test needs 0x10 set and 0x01
                // clear: flags 0x10 passes on to composer.y(), while 0x11 or 0x00 goes straight to
                // the else branch.
                if ((flags and 0x11) == 16 && composer.y()) {
                    composer.L()
                } else {
                    val primaryColor = Z5.l_2.E(16)
                    F0.v1_2.b(text, null, 0L, primaryColor, null, I1.k_2.l0, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 199680,
                        0, 131030)
                }
            }
            1 -> {
                val scope = p1 as l0.d0_2
                val composer = p2 as J0.q_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.y()) {
                    composer.L()
                } else {
                    // Kind 1 puts Z5.l_2.E(18) into this D1.M_2 argument object and leaves the
                    // positional slot that kind 0 fills with E(16) at 0L.
                    val paragraphParams = D1.M_2(0L, Z5.l_2.E(18),
                        I1.k_2.m0, 0L, null, 0, 0, 0L, null, 16777209)
                    F0.v1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, paragraphParams, composer, 0,
                        1572864, 65534)
                }
            }
            else -> {
                val scope = p1 as e0.s_2
                val composer = p2 as J0.q_2
                val base = V0.l_2.X
                val mod = androidx.compose.foundation.layout.a_2.n(base, 30f, 0.0f, 2)
                    .k(androidx.compose.foundation.layout.c_2.c)
                val align = l0.p_2.e(V0.b_2.e, false)
                val density = composer.P
                val localMap = composer.n()
                val contentMod = V0.a_2.d(composer, mod)
                val setMeasurePolicy = u1.j.b
                composer.V()
                // composer.O chooses between handing u1.j.b to m and calling e0; both paths then
                // fall through to the same D writes.
                if (composer.O) {
                    composer.m(setMeasurePolicy)
                } else {
                    composer.e0()
                }
                J0.e_2.D(composer, align, u1.j.e)
                J0.e_2.D(composer, localMap, u1.j.d)
                val set = u1.j.f
                // The density is written again only when composer.O is true or composer.H()
                // returns a value different from composer.P.
                if (composer.O || composer.H() != density) {
                    com.google.android.gms.internal.measurement.v1_2.x(density, composer, density, set)
                }
                J0.e_2.D(composer, contentMod, u1.j.c)
                // translucent dark rounded label
                val modifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(base, c1.w_2.b(c1.O_2.d(4279308561L), 0.9f),
                        t0.f_2.a(16)),
                    56f, 12f
                )
                val primaryColor = c1.w_2.e
                val specialColor = Z5.l_2.E(16)
                val tertiaryColor = Z5.l_2.E(18)
                val weight = O1.i_2(3)
                F0.v1_2.b(text, modifier, primaryColor, specialColor, null, null, null, 0L,
                    null, weight, tertiaryColor, 0, false, 0, 0, null, null, composer, 3456,
                    6, 129520)
                // This q(true) is the only one in this branch and pairs with the V() call above,
                // so the label call must stay before it.
                composer.q(true)
            }
        }
    }
}
