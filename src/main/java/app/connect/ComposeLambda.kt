/*
 * Runs one of three composable bodies, picked by id, with first and second holding each body's
 * captured values and arg3 the composer. Id 0 shows, inside a node, the TabPage whose key matches
 * the MainTab at the given page. Id 1 draws one MineItem row whose click handler is an
 * IndexedAction read back from composer.H() while still valid. Any other id reports offset and
 * height to an optional callback and shows a StatusView.Indicator in a node built from height.
 */
package app.connect

import J0.H
import J0.L
import J0.O
import J0.P
import J0.R
import J0.V
import J0.b0
import J0.d
import J0.e
import J0.e0
import J0.i
import J0.m
import J0.n
import J0.q
import J0.q0_2
import J0.y
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.lazy.LazyItemScope
import app.common.IndexedAction
import app.home.MainTab
import app.home.key
import app.mine.net.MineViewModel
import app.mine.ui.MineItemViews
import app.pages.Content
import app.pages.TabPage
import app.pages.key
import app.status.StatusController
import app.status.StatusState
import app.status.StatusView
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.main.screen.mine.model.MineItem
import q0.A_2
import s1.J_2

// Each case emits a Box-like layout node directly against the composer.
class ComposeLambda(@JvmField val id: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any {
        return when (id) {
            0 -> {
                arg1 as A_2
                // page indexes the MainTab list in first; a negative or too-large page leaves the
                // node empty.
                val page = (arg2 as Number).toInt()
                val composer = arg3 as J0.q_2
                (arg4 as Number).toInt()
                val modifier: FillElement = androidx.compose.foundation.layout.c_2.c
                val measurePolicy: J_2 = l0.p_2.e(V0.b_2.a, false)
                val compoundKeyHash = composer.P
                val localMap: q0_2 = composer.n()
                val materialized: V0.o_2 = V0.a_2.d(composer, modifier)
                val factory: u1.p_2 = u1.j.b
                composer.V()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.e0()
                }
                J0.e_2.D(composer, measurePolicy, u1.j.e)
                J0.e_2.D(composer, localMap, u1.j.d)
                val setHash: u1.i_2 = u1.j.f
                // Runs when O is set or when H() differs from compoundKeyHash; an equal value
                // leaves v1_2.x uncalled.
                if (composer.O || composer.H() != compoundKeyHash) {
                    v1_2.x(compoundKeyHash, composer, compoundKeyHash, setHash)
                }
                J0.e_2.D(composer, materialized, u1.j.c)
                // Each constant-key R call pairs with a later q(false), so both stay balanced
                // whether or not a page is found.
                composer.R(-935149078)
                if (page >= 0) {
                    val tabs = first as List<*>
                    if (page < tabs.size) {
                        // Matches by key, not position, so second may be ordered unlike first; the
                        // first match wins. Example: page 2 with tabs [A, B, C] picks the page
                        // keyed like C.
                        val tabPage = (second as List<*>).firstOrNull {
                            (it as TabPage).key == (tabs[page] as MainTab).key
                        } as TabPage?
                        composer.R(-935143979)
                        if (tabPage != null) {
                            tabPage.Content(null, null, composer, 512, 3)
                        }
                        composer.q(false)
                    }
                }
                composer.q(false)
                // Pairs with V() above and runs on every path, an out-of-range page included.
                composer.q(true)
                Unit
            }
            1 -> {
                arg1 as LazyItemScope
                val index = (arg2 as Number).toInt()
                val composer = arg3 as J0.q_2
                var changed = (arg4 as Number).toInt()
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.e(index)) 32 else 16)
                }
                // Bits 0x30 come from composer.e(index) when blank. Skips only with bits 128 and
                // 16 set, bit 1 clear and y() true. Example: changed 128 with e false gives 144
                // and skips; with e true it gives 160 and draws.
                if ((changed and 0x91) == 144 && composer.y()) {
                    composer.L()
                } else {
                    val item = (first as List<*>)[index] as MineItem
                    composer.R(2012197770)
                    val viewModel = second as MineViewModel
                    val invalid = ((changed and 0x70) == 32) or composer.i(viewModel)
                    var onClick = composer.H()
                    // A new IndexedAction goes to b0 only when index bits read 32, i(viewModel) is
                    // true, or H() gave J0.m_2.a. Otherwise the handler from H() is reused.
                    if (invalid || onClick == J0.m_2.a) {
                        onClick = IndexedAction(viewModel, index, 2)
                        composer.b0(onClick)
                    }
                    val function = onClick as Function1<*, *>
                    composer.q(false)
                    MineItemViews.MineItemRow(item, function, composer, 0)
                }
                Unit
            }
            else -> {
                val offset = (arg1 as Number).toFloat()
                val height = (arg2 as Number).toFloat()
                val composer = arg3 as J0.q_2
                val changed = (arg4 as Number).toInt()
                // Offset owns bits 6 and height bits 0x30, each filled from composer.d only when
                // blank: 4 or 32 when d returns true, 2 or 16 otherwise.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.d(offset)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(height)) 32 else 16)
                }
                // Example: changed 128 with d false for both gives 146 and skips; d(offset) true
                // gives 132, and 132 and 0x93 is 128, so the body runs.
                if ((dirty and 0x93) == 146 && composer.y()) {
                    composer.L()
                } else {
                    // first, if not null, gets offset and height each time the body runs, before
                    // the node is built.
                    @Suppress("UNCHECKED_CAST")
                    val callback = first as Function2<Any?, Any?, Any?>?
                    callback?.invoke(offset, height)
                    val alignment: V0.g_2 = V0.b_2.e
                    val modifier: V0.o_2 = androidx.compose.foundation.layout.c_2.e(V0.l_2.X, height)
                    val measurePolicy: J_2 = l0.p_2.e(alignment, false)
                    val compoundKeyHash = composer.P
                    val localMap: q0_2 = composer.n()
                    val materialized: V0.o_2 = V0.a_2.d(composer, modifier)
                    val factory: u1.p_2 = u1.j.b
                    composer.V()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.e0()
                    }
                    J0.e_2.D(composer, measurePolicy, u1.j.e)
                    J0.e_2.D(composer, localMap, u1.j.d)
                    val setHash: u1.i_2 = u1.j.f
                    if (composer.O || composer.H() != compoundKeyHash) {
                        v1_2.x(compoundKeyHash, composer, compoundKeyHash, setHash)
                    }
                    J0.e_2.D(composer, materialized, u1.j.c)
                    // Only offset's bits go on: dirty 132 passes 4.
                    StatusView.Indicator(
                        offset,
                        (second as StatusController).state.value as StatusState,
                        null,
                        composer,
                        dirty and 0xe,
                    )
                    // No R group here, so this single q(true) matches V().
                    composer.q(true)
                }
                Unit
            }
        }
    }
}
