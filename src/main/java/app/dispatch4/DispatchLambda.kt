/*
 * Runs one of many small actions chosen by `kind`, each of which first casts `target` to the type
 * that action needs, so a mismatched pair fails with a ClassCastException. Some kinds build and
 * return an object, some return a boolean or a message string, and the rest perform a side effect
 * and return Unit. Kind 17 delegates to activate, which walks a locked graph's tables. Every kind
 * outside 0 to 28, including negative ones, falls to the last branch.
 */
package app.dispatch4

import app.analytics.EventFileStore

import J0.F0_2
import J0.S_2
import J0.d0_2
import J0.p0_2
import J0.y0_2

import Mk.B_2
import Mk.F_2
import Mk.G_2
import Mk.K0_2
import Mk.K_2

import T0.A_2
import T0.z_2

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.W_2

import c0.E_2

import cli.flag.v_2

import e4.r_2
import e4.w_2

import app.lambdas.s0_2

import java.io.File

import kotlin.jvm.internal.Lambda

import l3.y_2

class DispatchLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Invokes each arrow's callback on every occupied element of its table and then calls
     * table.e(). The whole pass repeats for as long as A_2.a(target) returns true.
     */
    private fun activate(): Any? {
        do {
            val graph = target as A_2
            // The lock on graph.f is reentrant. Together with the c flag, it makes a nested call
            // on the same thread skip the pass and fall through to Unit.
            synchronized(graph.f) {
                if (!graph.c) {
                    graph.c = true
                    try {
                        val vector = graph.f
                        val size = vector.Z
                        // An empty vector skips the loop, because the do-while would otherwise
                        // read index 0.
                        if (size > 0) {
                            val arrows = vector.X
                            var i = 0
                            do {
                                val arrow = arrows[i] as z_2
                                val table = arrow.g
                                val elements = table.b
                                val metadata = table.a
                                // Metadata holding fewer than two longs gives a negative
                                // lastIndex, so no slot of that table is scanned.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var group = 0
                                    // Walk the packed metadata groups and notify for every occupied slot.
                                    while (true) {
                                        var slots = metadata[group]
                                        // When this test equals the constant, the group is passed
                                        // over as a whole and none of its slots is examined.
                                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                            // For group 2 with lastIndex 5, group - lastIndex is
                                            // -3, its inverse is 2, and shifting right by 31 gives
                                            // 0, so count is 8. When group equals lastIndex, the
                                            // inverse of 0 is -1, which gives 1, so count is 7.
                                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (j in 0 until count) {
                                                // Each byte of slots describes one slot, lowest byte
                                                // first, and only bytes below 128 are treated as
                                                // occupied.
                                                if ((slots and 0xffL) < 128L) {
                                                    // Slot j of group g maps to element g*8 + j; for
                                                    // example, group 1, slot 3 is element 11.
                                                    arrow.a.invoke(elements[(group shl 3) + j])
                                                }
                                                slots = slots shr 8
                                            }
                                            // A group scanned with fewer than eight slots is the
                                            // last one, so the walk ends there.
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // e() runs for every arrow, even when its table had no occupied
                                // slot.
                                table.e()
                            } while (++i < size)
                        }
                    } finally {
                        // Resetting the flag in finally lets a later pass run even if a callback
                        // threw.
                        graph.c = false
                    }
                }
                Unit
            }
        } while (A_2.a(target as A_2))
        return Unit
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> MapPageDataSource(target as D2.j)
            1 -> C7.a_2(
                target as C7.b_2,
                0
            )

            2 -> {
                val screen = target as E0.a_2
                // Flips the Boolean held in screen.p0; a value that is not a Boolean throws at the
                // cast.
                screen.p0.value = !((screen.p0.value as Boolean))
                Unit
            }

            3 -> {
                u1.g_2.j(target as E0.b_2)
                Unit
            }

            4 -> {
                EventFileStore.closeAndRename(target as EventFileStore)
                Unit
            }

            5 -> {
                // The target is a factory that produces the file. The check throws
                // IllegalStateException with the message below when the extension differs, before
                // y_2.h ever sees the file.
                val file = (target as Function0<File>).invoke()
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                y_2.h(file.absoluteFile)
            }

            6 -> {
                val builder = target as p0_2
                val capacity = builder.a.size
                val flat = E_2<Any, Any>(capacity)
                val entries = builder.a
                var i = 0
                val sz = entries.size
                while (i < sz) {
                    val entry = entries[i]
                    val information = entry.a
                    val charm = entry.b
                    // Entries with a non-null b are keyed by the pair of a and b, and the others
                    // by a alone, so entries with equal keys are grouped together in flat.
                    val sensed = if (charm != null) S_2(information, charm) else information
                    val probed = flat.e(sensed)
                    val idx = probed
                    // A negative index means the key is not in the map yet.
                    val hasKey = probed < 0
                    val old = if (hasKey) null else flat.c[idx]
                    // The first entry for a key is stored as it is. Later entries are appended
                    // when the stored value is a MutableList, and are otherwise combined with it
                    // through Bj.b_2.a0.
                    val merged = if (old == null) {
                        entry
                    } else if (old is MutableList<*>) {
                        (old as MutableList<Any?>).apply { add(entry) }
                    } else {
                        Bj.b_2.a0(old, entry)
                    }
                    if (hasKey) {
                        // For an absent key, the inverse of the probe gives the free slot; for
                        // example, a probe of -4 stores the key and value at index 3.
                        val ix = idx.inv()
                        flat.b[ix] = sensed
                        flat.c[ix] = merged
                    } else {
                        flat.c[idx] = merged
                    }
                    i++
                }
                d0_2(flat)
            }

            7 -> {
                val owner = target as F0_2
                val awaiter: Mk.j<Unit>?
                synchronized(owner.b) {
                    awaiter = owner.x()
                    // Any state ordered at or before ShuttingDown throws, whether or not an
                    // awaiter was taken.
                    if ((owner.r.value as y0_2).compareTo(y0_2.ShuttingDown) <= 0) {
                        throw K_2.a(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            owner.d
                        )
                    }
                }

                awaiter?.resumeWith(Result.success(Unit))
                Unit
            }

            8 -> ((target as Ef.k_2).Y as View).context.getSystemService("input_method") as InputMethodManager
            9 -> BaseInputConnection((target as J1.H_2).a, false)
            // Allocates an array of nulls with the same length as the target array.
            10 -> arrayOfNulls<J4.c_2>((target as Array<Pk.i_2>).size)
            11 -> (target as Db.f_2).invoke()
            12 -> (target as La.c0_2).invoke()
            13 -> (target as La.h0_2).invoke()
            14 -> {
                val lot = target as N1.b_2
                // 9205357640488583168L is the unspecified size.
                if ((lot.Z.value as b1.e_2).a == 9205357640488583168L || b1.e_2.f((lot.Z.value as b1.e_2).a)) {
                    // Returns null for the unspecified size or when b1.e_2.f reports true for it.
                    null
                } else {
                    lot.X.b((lot.Z.value as b1.e_2).a)
                }
            }

            15 -> {
                val scope = target as S0.b_2
                val saver = scope.X
                // requireNotNull throws IllegalArgumentException with this message when j0 is
                // unset.
                val seed = requireNotNull(scope.j0) { "Value should be initialized" }
                saver.u(scope, seed)
            }

            16 -> {
                val candidate = target as Sf.o_2
                // Calls d, then a(false), then k, in that order.
                candidate.d()
                candidate.a(false)
                candidate.k()
                Unit
            }

            17 -> activate()
            18 -> {
                val rail = target as U1.E_2
                // True only when h returns a non-null value whose j() is true and popupContentSize
                // is set.
                val enabled = U1.E_2.h(rail)?.takeIf { it.j() } != null && rail.popupContentSize != null
                enabled
            }

            19 -> {
                val proxy = target as Z0.b_2
                // ctx is created once and stored in proxy.v0. Its b is filled from the parent's
                // graphicsContext only while b is null, and ctx.c() runs before that assignment.
                var ctx = proxy.v0
                if (ctx == null) {
                    ctx = Z0.i_2()
                    proxy.v0 = ctx
                }
                if (ctx.b == null) {
                    val parentContext = (u1.n_2.g(proxy) as v1.s_2).graphicsContext
                    ctx.c()
                    ctx.b = parentContext
                }
                ctx
            }

            20 -> W_2.h(target as androidx.lifecycle.h0_2)
            21 -> {
                val engine = target as cj.e_2
                // In CoroutineContext plus, a later element replaces an earlier one with the same
                // key, so the engine's j0 value and the name override matching parts to their
                // left.
                K0_2(null).plus(pj.g_2(B_2.X))
                    .plus((engine as dj.h_2).j0.value as Mk.A_2)
                    .plus(F_2("ktor-okhttp-context"))
            }

            22 -> "Unexpected end of input: yet to parse " + (target as cl.j).b()
            23 -> "Unexpected end of input: yet to parse '" + (target as v_2).a + '\''
            24 -> {
                target as dj.h_2
                // The cast only checks the type of target; the result comes from Tk.l_2.Z.w0(4,
                // null).
                Tk.l_2.Z.w0(4, null)
            }

            25 -> (target as oj.c_2).d()
            26 -> {
                target as r_2
                e4.H_2()
            }

            27 -> w_2(target as String)
            28 -> s0_2.h((target as G_2).coroutineContext)
            else -> {
                // m0 takes the animation's l value as a Long, or 0 when l0 is null.
                val clock = target as f0.h0_2
                val animation = clock.l0
                clock.m0 = if (animation != null) (animation.l.value as Number).toLong() else 0L
                Unit
            }
        }
    }
}
