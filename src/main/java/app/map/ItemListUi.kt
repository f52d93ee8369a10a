/*
 * Draws a list of MapPoint values as one layout node holding the output of a.a_2.l and a text
 * summary. renderItemList derives change bits from the list and a fixed 12.0f value and may skip
 * all drawing when nothing changed. Otherwise it builds a state through Al.a_2.d0, passes the list
 * to ComposeContentLambda branch 0 and prints one summary line per point.
 */
package app.map

import com.google.android.gms.internal.measurement.v1_2

object ItemListUi {
    @JvmStatic
    fun renderItemList(list: List<MapPoint>?, composer: J0.q_2, changed: Int) {
        composer.T(109848973)
        // Mark which inputs changed so the whole call can be skipped when nothing did.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.i(list)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithSize = if ((changed and 0x30) == 0) {
            dirty or (if (composer.d(12.0f)) 32 else 16)
        } else {
            dirty
        }
        // With changed = 0, a false list check and a false 12.0f check give 18, and 18 and 0x13 is
        // 18, so composer.y() decides; a true list check gives 20, and 20 and 0x13 is 16, so
        // drawing always runs.
        if ((dirtyWithSize and 0x13) == 18 && composer.y()) {
            composer.L()
        } else {
            val initBlock = MapStateInitLambda(list, 0)
            composer.S(-1911106014)
            val saver = La.h_2.h
            // The init block captures the list from this call; the key array is empty and the
            // result must be an La.h_2.
            val cameraState = Al.a_2.d0(
                arrayOf<Any>(),
                saver,
                null,
                MapStateFactoryLambda(initBlock, 0),
                composer,
                72,
                0
            ) as La.h_2
            composer.q(false)
            val fillModifier = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = l0.p_2.e(V0.b_2.e, false)
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = V0.a_2.d(composer, fillModifier)
            val nodeFactory = u1.j.b
            composer.V()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.e0()
            }
            J0.e_2.D(composer, measurePolicy, u1.j.e)
            J0.e_2.D(composer, localMap, u1.j.d)
            val setCompositeKeyHash = u1.j.f
            // v1_2.x runs when composer.O is true or composer.H() differs from the current
            // compositeKeyHash.
            if (composer.O || composer.H() != compositeKeyHash) {
                v1_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            J0.e_2.D(composer, materializedModifier, u1.j.c)
            // The trailing content wraps ComposeContentLambda(list, 0), so dg.h_2.o is called once
            // per point of this same list.
            a.a_2.l(
                fillModifier,
                false,
                cameraState,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                R0.h_2.b(-1284071251, ComposeContentLambda(list, 0), composer),
                composer,
                6,
                12582912,
                131066
            )
            composer.R(-1929344371)
            // A null or empty list leaves summary empty; each point appends one labelled line with
            // name, position and selected flag, so two points give two lines and a trailing
            // newline.
            var summary = ""
            if (list != null) {
                for (point in list) {
                    val name = point.name
                    val position = point.position
                    val selected = point.selected
                    summary = StringBuilder()
                        .append(summary)
                        .append("名称: ")
                        .append(name)
                        .append(", 坐标: ")
                        .append(position)
                        .append(",是否选中:")
                        .append(selected)
                        .append("\n")
                        .toString()
                }
            }
            F0.v1_2.b(
                summary,
                null,
                0L,
                Z5.l_2.E(13),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3072,
                0,
                131062
            )
            composer.q(false)
            composer.q(true)
        }
        // This runs on both the skip and draw paths, and RecomposeLambda gets the caller's
        // original changed value, not dirtyWithSize.
        val scope = composer.s()
        if (scope != null) {
            scope.d = RecomposeLambda(changed, 1, list)
        }
    }
}
