/*
 * Maps a value read from state onto a progress amount scaled by target, and hands that amount to
 * progress.
 */
package app.status

import H0.m_2
import J0.i0_2
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope

class ProgressAnimation(private val state: m_2, private val target: Float,
                        private val progress: i0_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(job: CoroutineScope) {
        val e = state.a.d()
        val offset = target
        // 0-1->[0,offset],1-3->[offset,offset*2]
        val value = if (e <= 1F) (e * offset) else {
            // Eases out: e=2 gives 1.75*offset, and e of 3 or more caps at 2*offset.
            val last = (e - 1F).coerceIn(0F, 2F);(last - last.pow(2) / 4) * offset + offset
        }
        progress.e(value)
    }
}
