/*
 * Renders one clickable surface as a composable that takes a composer and an int flags value. The
 * caller's modifier is extended with MinimumInteractiveModifier.X and given the shape. It also
 * gets a color derived from backgroundColor and borderWidth, and a corner radius converted through
 * the density read from the composer. It is then made clickable with interactionSource, an
 * indication, enabled and onClick. The result becomes the modifier of one emitted layout node,
 * whose only child is content.
 */
package app.ui.compose

import androidx.compose.material3.MinimumInteractiveModifier

class ClickableSurfaceContent(
    val modifier: V0.o_2,
    val shape: c1.U_2,
    val backgroundColor: Long,
    val borderWidth: Float,
    val colors: g0.w_2?,
    val interactionSource: k0.j,
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val cornerRadius: Float,
    val content: R0.c_2,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as J0.q_2
        // Only when the low two bits of the flags equal 2 (for example 6, since 6 and 3 is 2) and
        // composer.y() returns true does the body reduce to composer.L(); flags 0 or 1 always
        // build the surface.
        if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
            composer.L()
        } else {
            val elevationLocal = F0.t0_2.a
            val minimumInteractiveModifier = MinimumInteractiveModifier.X
            val surfaceModifier = modifier.k(minimumInteractiveModifier)
            val surfaceColor = F0.e1_2.d(backgroundColor, borderWidth, composer)
            val ambientDensity = composer.l(v1.h0_2.f) as Q1.b_2
            val pixelRadius = ambientDensity.P(cornerRadius)
            val borderedSurface = F0.e1_2.c(surfaceModifier, shape, surfaceColor, colors, pixelRadius)
            val indication = F0.R0_2.a(0.0f, composer, 0, 7)
            val clickable = androidx.compose.foundation.d_2.a(borderedSurface, interactionSource, indication, enabled, null, onClick, 24)
            val measurePolicy = l0.p_2.e(V0.b_2.a, true)
            val compoundKeyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = V0.a_2.d(composer, clickable)
            val nodeFactory = u1.j.b
            composer.V()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.e0()
            }
            J0.e_2.D(composer, measurePolicy, u1.j.e)
            J0.e_2.D(composer, localMap, u1.j.d)
            val setCompoundKeyHash = u1.j.f
            if (composer.O || composer.H() != compoundKeyHash) {
                com.google.android.gms.internal.measurement.v1_2.x(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            J0.e_2.D(composer, materializedModifier, u1.j.c)
            content.invoke(composer, 0)
            composer.q(true)
        }
        return Unit
    }
}
