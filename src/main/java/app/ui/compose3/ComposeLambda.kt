/*
 * ComposeLambda is a four-argument function object whose behaviour is picked by kind, with arg
 * read as a nullable resource id for kind 0 and as ScreenArgs for any other kind. Both branches
 * treat p3 as the composer and p4 as an integer change mask, and every call returns Unit.
 */
package app.ui.compose3

import G.o_2
import J0.q_2
import V0.l_2
import androidx.compose.foundation.layout.c_2
import navigation.ScreenArgs

class ComposeLambda(@JvmField val arg: Any?, @JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // Error slot of SubcomposeAsyncImage: draws the fallback icon, if one was given
                val composer = p3 as q_2
                val changed = (p4 as Number).toInt()
                // Masking with 0x81 and comparing to 128 needs bit 7 set and bit 0 clear, so
                // changed = 0x80 passes and then depends on composer.y().
                if ((changed and 0x81) == 128 && composer.y()) {
                    composer.L()
                } else {
                    (arg as Int?)?.let { id ->
                        o_2.c(
                            p9.b_2.D(id, composer, 0),
                            "",
                            c_2.i(l_2.X, 20f),
                            null,
                            null,
                            0f,
                            null,
                            composer,
                            432,
                            120,
                        )
                    }
                }
            }
            else -> {
                val item = p2 as e4.k_2
                val composer = p3 as q_2
                val changed = (p4 as Number).toInt()
                // The flags shift the mask right by 3, keep bits 1 to 3 and add 0x40, so changed =
                // 0x30 gives 6, then 6, then 0x46.
                android.support.v4.media.session.b_2.b(item, arg as ScreenArgs, composer, ((changed shr 3) and 0xe) or 0x40)
            }
        }
        return Unit
    }
}
