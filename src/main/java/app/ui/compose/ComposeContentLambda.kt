/*
 * Bundles many small function bodies into one two-argument function object, picked by caseIndex
 * and working on two captured values. Most cases take a composer and an int flags value. They emit
 * UI either by building a layout node inline or by calling content held in a captured value. Other
 * cases take other argument pairs, such as a layout and constraints (13, 16), a density and
 * constraints (18), or an activity and a results map (14). During measurement, case 13 wraps its
 * content and scope in a case 12 instance. Captured values are cast per case, so a mismatched pair
 * throws when invoke runs.
 */
package app.ui.compose

import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Promise

/**
 * caseIndex picks the branch of invoke. capturedFirst and capturedSecond are cast inside that
 * branch, so each construction must pair an index with values of the types that branch expects, or
 * invoke throws ClassCastException.
 */
class ComposeContentLambda(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the captured values in reverse order, second before first, with the index last, and
     * maps them onto the primary constructor unchanged.
     */
    constructor(capturedSecond: Any?, capturedFirst: Function2<*, *, *>, caseIndex: Int) :
        this(caseIndex, capturedFirst, capturedSecond)

    /**
     * Builds the case 18 column calculator, with padding as capturedFirst and arrangement as
     * capturedSecond, matching the casts in that branch.
     */
    constructor(padding: l0.T_2, state: p0.z_2, arrangement: l0.f_2) : this(18, padding, arrangement)

    /**
     * Any caseIndex outside 0 to 20 falls to the else branch. The locals set up before the when
     * are read by only some of the branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val defaultAlignment = V0.b_2.a
        val scopeInstance = l0.d0_2.a
        val composerCompanion = J0.m_2.a
        val zeroFloat = 0.0f
        val modifierCompanion = V0.l_2.X
        val first = capturedFirst
        val second = capturedSecond
        when (caseIndex) {
            // Emits one layout node. Its modifier is padded by F0.m_2.g and aligned with V0.b_2.m
            // when first is null, or with V0.b_2.n otherwise. Then second runs as its content with
            // the composer and 0.
            0 -> {
                val composer = arg1 as J0.q_2
                // As in every composer branch, flags whose low two bits are 2, such as 2 or 6, let
                // composer.L() replace the body when composer.y() is true; other flags, such as 1
                // or 4, always run the body.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, F0.m_2.g)
                    val contentAlignment: V0.e_2 = if (first == null) V0.b_2.m else V0.b_2.n
                    val alignedModifier = l0.y_2.a.a(paddedModifier, contentAlignment)
                    val measurePolicy = l0.p_2.e(defaultAlignment, false)
                    val compoundKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = V0.a_2.d(composer, alignedModifier)
                    val nodeFactory = u1.j.b
                    // Emission order: composer.V(), then composer.m(nodeFactory) if composer.O is
                    // true or composer.e0() if not. Next the measure policy, local map, compound
                    // key hash and materialized modifier are written, then the content runs and
                    // composer.q(true) follows. Branches 1, 2 and 20 repeat this sequence.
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
                    (second as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composer.q(true)
                }
                return Unit
            }
            1 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    val label = Al.a_2.K(2131821038, composer)
                    val startPadding = F0.m_2.a
                    val endPadding = F0.m_2.b
                    val paddedModifier = androidx.compose.foundation.layout.c_2.l(first as V0.o_2, startPadding, 0.0f, endPadding, 10)
                    // A new block from B1.l_2(label, 1) is built and stored with composer.b0 only
                    // when composer.g(label) reports true or composer.H() returns the J0.m_2.a
                    // object. Otherwise the block held by the composer is reused, so recomposing
                    // with the same label keeps the same block.
                    val labelChanged = composer.g(label)
                    var semanticsBlock = composer.H()
                    if (labelChanged || semanticsBlock === composerCompanion) {
                        semanticsBlock = B1.l_2(label, 1)
                        composer.b0(semanticsBlock)
                    }
                    val labeledModifier = paddedModifier.k(B1.k_2.a(modifierCompanion, false, semanticsBlock as Function1<Any?, Unit>))
                    val measurePolicy = l0.p_2.e(defaultAlignment, true)
                    val compoundKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = V0.a_2.d(composer, labeledModifier)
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
                    (second as R0.c_2).invoke(composer, 0)
                    composer.q(true)
                }
                return Unit
            }
            2 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    // Sizes the base modifier with F0.B_2.c and F0.B_2.d and pads it with the
                    // l0.T_2 from first. Children are laid out with l0.k_2.e and V0.b_2.k, and
                    // second is called with scopeInstance as receiver and flags 6.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.a(modifierCompanion, F0.B_2.c, F0.B_2.d),
                        first as l0.T_2,
                    )
                    val measurePolicy = l0.a0_2.a(l0.k_2.e, V0.b_2.k, composer, 54)
                    val compoundKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = V0.a_2.d(composer, paddedModifier)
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
                    (second as R0.c_2).invoke(scopeInstance, composer, 6)
                    composer.q(true)
                }
                return Unit
            }
            3 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    F0.v1_2.a((first as F0.y1_2).j, second as R0.c_2, composer, 0)
                }
                return Unit
            }
            4 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    // An empty argument array goes with the two strings, so P1.a_2.c receives no
                    // format arguments.
                    val format = arrayOfNulls<Any>(0)
                    P1.a_2.c(first as String, second as String, composer, format)
                }
                return Unit
            }
            5 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    val semanticModifier = B1.k_2.a(modifierCompanion, false, U1.d_2.k0)
                    val positionTarget = first as U1.E_2
                    // A new callback U1.o_2(positionTarget, 1) is built only when composer.i
                    // reports a different target or composer.H() returns the J0.m_2.a object;
                    // otherwise the earlier callback is reused.
                    val targetChanged = composer.i(positionTarget)
                    var positionCallback = composer.H()
                    if (targetChanged || positionCallback === composerCompanion) {
                        positionCallback = U1.o_2(positionTarget, 1)
                        composer.b0(positionCallback)
                    }
                    // Stays transparent until a position can be calculated
                    val positionedModifier = S.e_2.l(
                        androidx.compose.ui.layout.a_2.e(semanticModifier, positionCallback as Function1<Any?, Unit>),
                        if (positionTarget.canCalculatePosition) 1.0f else zeroFloat,
                    )
                    val contentState = second as J0.e0_2
                    val content = R0.h_2.b(606497925, U1.e_2(contentState, 2), composer)
                    val measurePolicy = U1.h_2.c
                    val compoundKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = V0.a_2.d(composer, positionedModifier)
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
                    ra.a_2.t(6, composer, content, true)
                }
                return Unit
            }
            6 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    // Reads the function q0 from the f4.o_2 in first and calls it with the e4.k_2
                    // from second, the composer and 0.
                    val content = (first as f4.o_2).q0
                    content.invoke(second as e4.k_2, composer, 0)
                }
                return Unit
            }
            7 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    val outerContent = second as R0.c_2
                    f5.g_2.k(first as S0.i_2, outerContent, composer, 0)
                }
                return Unit
            }
            8 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    // The destination is the Y property of the back stack entry in first, so that
                    // entry must hold an f4.h_2. Its p0 function receives the e0.k_2 in second,
                    // the entry itself, the composer and 0.
                    val backStackEntry = first as e4.k_2
                    val destination = backStackEntry.Y as f4.h_2
                    destination.p0.invoke(second as e0.k_2, backStackEntry, composer, 0)
                }
                return Unit
            }
            9 -> {
                // Unlike the composer branches, this one returns a value: the result of e on the
                // animation2.I_2 in first, given pan, zoom and the gl.g_2 in second.
                val pan = arg1 as gl.a_2
                val zoom = arg2 as gl.b_2
                return (first as animation2.I_2).e(pan, zoom, second as gl.g_2)
            }
            10 -> {
                val change = arg1 as o1.v_2
                val offset = (arg2 as b1.b_2).a
                p1.d_2.a(first as p1.c_2, change)
                val channel = (second as i0.p0_2).z0
                // p1.d_2.a runs on first and change in every case. When z0 on the i0.p0_2 in
                // second is null, the offset is dropped; otherwise it is wrapped in i0.S_2 and
                // passed to h.
                if (channel != null) {
                    channel.h(i0.S_2(offset))
                }
                return Unit
            }
            11 -> {
                val change = arg1 as o1.v_2
                val span = (arg2 as Number).toFloat()
                val anchorChange = second as o1.v_2
                // Maps span to a scale from 0.1 to 2.0. Span 100 gives 1.4, span 300 gives 2.2,
                // which is clamped to 2.0, and span -250 gives 0.0, which is raised to 0.1.
                val scale = (span * 0.004f + 1.0f).coerceIn(0.1f, 2.0f)
                val position = anchorChange.c
                // The event carries the c position of the change in second, not of arg1.
                // change.a() on arg1 runs only after the event has been passed to first.
                val scaleEvent = il.s_2(position, scale)
                (first as app.sync2.E_2).invoke(scaleEvent)
                change.a()
                return Unit
            }
            // This is the shape case 13 builds: first is the content and second the l0.v_2 scope,
            // so the content is called with that scope as receiver.
            12 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    (first as R0.c_2).invoke(second as l0.v_2, composer, 0)
                }
                return Unit
            }
            13 -> {
                val layout = arg1 as s1.c0_2
                val constraintsPacked = (arg2 as Q1.a_2).a
                // Measures with a new l0.v_2 holding the layout and the packed constraints. The
                // content is wrapped in a case 12 instance so it receives this scope, then
                // subcomposed through layout.l under key Unit. The measurables and the same
                // constraints go to e on the s1.J_2 in first.
                val contentScope = l0.v_2(layout, constraintsPacked)
                val content = second as R0.c_2
                val scopedContent = ComposeContentLambda(12, content, contentScope)
                val measurables = layout.l(Unit, R0.c_2(scopedContent, true, -1945019079))
                return (first as s1.J_2).e(layout, measurables, constraintsPacked)
            }
            14 -> {
                val activity = arg1 as FragmentActivity
                val results = arg2 as Map<String, Boolean?>
                val permission = second as String
                // A true entry gives "granted". A false or missing entry gives "denied" when the
                // activity says a rationale should be shown, and "blocked" when it does not, so a
                // permission absent from results is never reported as granted.
                val result = if (results[permission] != true) {
                    if (activity.shouldShowRequestPermissionRationale(permission)) "denied" else "blocked"
                } else {
                    "granted"
                }
                (first as Promise).resolve(result)
                return Unit
            }
            15 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    // Finds which item of the provider's list belongs to the slot in second,
                    // composing it when found and an empty group otherwise.
                    val itemProvider = first as o0.K_2
                    val items = itemProvider.b.invoke() as o0.L
                    val slot = second as o0.J_2
                    var index = slot.c
                    val count = items.a()
                    val key = slot.a
                    // Looks the key up again when the cached index no longer matches it
                    if (index >= count || items.c(index) != key) {
                        // Example: a cached index of 5 with a count of 3, or an item at the cached
                        // index whose key differs from slot.a, triggers items.b(key). A found
                        // index replaces slot.c. A result of -1 leaves slot.c as it was, and
                        // nothing is composed.
                        index = items.b(key)
                        if (index != -1) {
                            slot.c = index
                        }
                    }
                    if (index != -1) {
                        composer.R(-660479623)
                        o0.I_2.d(items, itemProvider.a, index, slot.a, composer, 0)
                        composer.q(false)
                    } else {
                        composer.R(-660272047)
                        composer.q(false)
                    }
                    // e4.V_2(slot, 22) is rebuilt only when composer.i(slot) reports true or
                    // composer.H() returns the J0.m_2.a object, and is then passed with key to
                    // J0.L.b.
                    val slotChanged = composer.i(slot)
                    var disposeEffect = composer.H()
                    if (slotChanged || disposeEffect === composerCompanion) {
                        disposeEffect = e4.V_2(slot, 22)
                        composer.b0(disposeEffect)
                    }
                    J0.L.b(key, disposeEffect as Function1<Any?, Nothing>, composer)
                }
                return Unit
            }
            16 -> {
                val layout = arg1 as s1.c0_2
                val constraintsPacked = (arg2 as Q1.a_2).a
                val state = second as o0.K_2
                // Combines the o0.K_2 in second and the layout into an o0.O_2 scope and rewraps
                // the packed constraints in Q1.a_2. It returns whatever first produces, cast to
                // s1.K_2, so any other result type throws.
                val measureScope = o0.O_2(state, layout)
                val constraints = Q1.a_2(constraintsPacked)
                return (first as Function2<Any?, Any?, Any?>).invoke(measureScope, constraints) as s1.K_2
            }
            17 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    val stateHolder = D.d_2.D(composer)
                    val holder = first as o0.g0_2
                    // The value from D.d_2.D is stored in holder.b before second runs, so the
                    // content called with holder already sees it.
                    holder.b.value = stateHolder
                    (second as R0.c_2).invoke(holder, composer, 0)
                }
                return Unit
            }
            18 -> {
                val density = arg1 as Q1.b_2
                val constraintsPacked = (arg2 as Q1.a_2).a
                // Rejects an Int.MAX_VALUE result from Q1.a_2.h, because the column widths below
                // are derived by subtracting padding and spacing from that value.
                if (Q1.a_2.h(constraintsPacked) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // Start and end padding are resolved as left-to-right, and the same direction is
                // later passed to the arrangement.
                val direction = Q1.k_2.Ltr
                val padding = first as l0.T_2
                val padStart = androidx.compose.foundation.layout.a_2.f(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.e(padding, direction) + padStart
                val availableWidth = Q1.a_2.h(constraintsPacked) - density.Z(horizontalPadding)
                val arrangement = second as l0.f_2
                // Splits the width left after spacing between two columns
                val remaining = availableWidth - density.Z(arrangement.a())
                // Example: remaining 961 gives baseWidth 480 and remainder 1, so column 0 gets 481
                // and column 1 gets 480. Remaining -3 gives baseWidth -1, so both columns are 0.
                // Remaining -1 gives baseWidth 0 and remainder -1; no column index is below -1, so
                // both are 0 too.
                val baseWidth = remaining / 2
                val remainder = remaining % 2
                val columns = IntArray(2)
                for (column in 0 until 2) {
                    columns[column] = if (baseWidth < 0) 0 else (if (column < remainder) 1 else 0) + baseWidth
                }
                val positions = IntArray(2)
                // arrangement.b receives availableWidth, which still includes the spacing, along
                // with the two widths and the positions array; p0.t_2 then pairs positions with
                // columns.
                arrangement.b(density, availableWidth, columns, direction, positions)
                return p0.t_2(positions, columns)
            }
            19 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    // Reads the Boolean from f of the s1.x_2 in second. When it is true, first is
                    // composed; when it is false, first is not invoked, and the else branch deals
                    // with the existing group instead.
                    val stateValue = (second as s1.x_2).f.value as Boolean
                    composer.U(stateValue)
                    val stateChanged = composer.h(stateValue)
                    composer.R(-869707859)
                    if (stateValue) {
                        (first as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        if (composer.k != 0) {
                            J0.r_2.b("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        if (!composer.O) {
                            // With composer.O false, an unchanged value leads to composer.K(). A
                            // changed value leads to recording K0.f_2.c in the change list, then
                            // passing composer.r and the reader's g to h range to J0.r_2.a, then
                            // calling the reader's m.
                            if (!stateChanged) {
                                composer.K()
                            } else {
                                val reader = composer.F_3
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changeListWriter = composer.L
                                changeListWriter.d(false)
                                val changeList = changeListWriter.b
                                changeList.a.a0(K0.f_2.c)
                                J0.r_2.a(composer.r, groupStart, groupEnd)
                                composer.F_3.m()
                            }
                        }
                    }
                    composer.q(false)
                    // composer.y and composer.x are reset to -1 and false only when x is set and
                    // the reader's i equals y. This check sits between two q(false) calls, which
                    // equal in number the U and R calls made before the branch.
                    if (composer.x && composer.F_3.i == composer.y) {
                        composer.y = -1
                        composer.x = false
                    }
                    composer.q(false)
                }
                return Unit
            }
            20 -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    // widthModifier applies c_2.d with 1.0f. On top of it come V0.a_2.b with
                    // v1.n_2.m0 and e0.e_2 built from the l0.O_2 in first, then c_2.b and
                    // B1.k_2.a. The column is laid out with l0.k_2.g and V0.b_2.j.
                    val widthModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                    val paddingSource = first as l0.O_2
                    val localKey = l0.n0_2.a
                    val columnModifier = B1.k_2.a(
                        androidx.compose.foundation.layout.c_2.b(
                            V0.a_2.b(widthModifier, v1.n_2.m0, e0.e_2(paddingSource, 3)),
                            0.0f,
                            z0.h_2.b,
                            1,
                        ),
                        false,
                        s0.a_2.X,
                    )
                    val measurePolicy = l0.a0_2.a(l0.k_2.g, V0.b_2.j, composer, 6)
                    val compoundKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = V0.a_2.d(composer, columnModifier)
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
                    (second as R0.c_2).invoke(scopeInstance, composer, 6)
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                val composer = arg1 as J0.q_2
                if (((arg2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.L()
                } else {
                    // Every caseIndex above 20, and any negative one, lands here. second must be a
                    // J0.g1_2 whose value is a Number; that value is read as a Float and passed to
                    // first with the composer.
                    val value = ((second as J0.g1_2).value as Number).toFloat()
                    (first as R0.c_2).invoke(value, composer, 0)
                }
                return Unit
            }
        }
    }
}
